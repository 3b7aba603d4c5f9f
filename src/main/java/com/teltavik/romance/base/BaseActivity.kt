package com.teltavik.romance.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import butterknife.ButterKnife

/**
 * Inflates the screen's layout and hands the root view to bindView, which binds the ButterKnife
 * fields unless a screen binds its views itself.
 */
abstract class BaseActivity : AppCompatActivity() {
    abstract fun getLayoutId(): Int

    open fun bindView(view: View) {
        ButterKnife.bind(this, view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With a null parent the layout_ attributes of the XML root are not applied;
        // setContentView gives the view its own params.
        val view = layoutInflater.inflate(getLayoutId(), null)
        setContentView(view)
        // Runs after setContentView, so an override gets a view that is already in the window.
        bindView(view)
    }
}
