package com.teltavik.romance.base

import androidx.fragment.app.Fragment

/**
 * The parent of the app's fragments.
 */
abstract class BaseFragment : Fragment()
