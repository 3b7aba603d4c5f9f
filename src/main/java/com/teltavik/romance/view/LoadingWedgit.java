package com.teltavik.romance.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.yqxs.zsdrsdy.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Covers a screen's content while it loads: a progress view, an error view whose retry button
 * calls retryListener, or an empty view; once the content is shown, the content it wraps shows
 * (an overlay wrapping none hides itself).
 */
public class LoadingWedgit extends FrameLayout {
    public View.OnClickListener retryListener;
    /** The same retry action, as the Kotlin screens set it. */
    public Function0<Unit> onRetry;
    public Function0<Unit> refreshListener;
    private final View progress;
    private final View error;
    private final View empty;

    public LoadingWedgit(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The state views are inflated in the constructor. Any other child counts as the wrapped
        // content.
        LayoutInflater.from(context).inflate(R.layout.view_loading, this, true);
        progress = findViewById(R.id.loading_progress);
        error = findViewById(R.id.loading_error);
        empty = findViewById(R.id.loading_empty);
        // Every retry callback that is set runs, in this order: retryListener, onRetry,
        // refreshListener.
        findViewById(R.id.retry_button).setOnClickListener(v -> {
            if (retryListener != null) {
                retryListener.onClick(v);
            }
            if (onRetry != null) {
                onRetry.invoke();
            }
            if (refreshListener != null) {
                refreshListener.invoke();
            }
        });
    }

    /** Shows one state view, or (null) the screen's own content this view wraps. */
    private void show(View shown) {
        // Showing a state undoes the GONE that showContent sets on an overlay.
        setVisibility(VISIBLE);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean content = child != progress && child != error && child != empty;
            // With null, only the content children show. Otherwise only the chosen state view
            // shows, and the content is hidden behind it.
            child.setVisibility(child == shown || (shown == null && content) ? VISIBLE : GONE);
        }
    }

    public void showLoading() {
        show(progress);
    }

    public void startLoading() {
        showLoading();
    }

    public void show() {
        showLoading();
    }

    public void retry() {
        showLoading();
    }

    public void showError() {
        show(error);
    }

    public void showEmpty() {
        show(empty);
    }

    /** Shows the wrapped content; a view that wraps none (an overlay) hides itself. */
    public void showContent() {
        // More than three children means something besides the three state views is wrapped.
        if (getChildCount() > 3) {
            show(null);
        } else {
            setVisibility(GONE);
        }
    }

    public void hide() {
        showContent();
    }

    public void hideLoading() {
        showContent();
    }
}
