/*
 * Static binding adapters that size views, margins, padding and text from design px, set
 * resources, colours and clicks, and hand image urls to GlideLoader. Every size goes through toPx,
 * which reads the screen width from FastApplication.application on each call, so that field must
 * be set before any binding runs. The size setters reuse the view's layout params, or make
 * wrap-content margin params when it has none, and then set them back on the view so the change
 * takes effect.
 */
package com.talrelin.fastkotlin.binding;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrelin.fastkotlin.FastApplication;
import com.talrelin.fastkotlin.glide.GlideLoader;
import com.talrelin.fastkotlin.ui.CommonTitleBar;

/**
 * Binding adapters. Sizes are design px of a 750 px wide screen, scaled to the real screen width;
 * negative sizes (MATCH_PARENT, WRAP_CONTENT) pass unchanged.
 */
public class BindingAdapters {

    private static final float DESIGN_WIDTH = 750f;

    /**
     * Scales by screen width over 750 and rounds. For example, 100 on a 1080 px screen gives 100 *
     * 1080 / 750 = 144, and 1 on a 480 px screen gives 0.64, which is raised to the minimum of 1.
     * Zero and negative values come back unchanged.
     */
    public static int toPx(int designPx) {
        if (designPx <= 0) return designPx;
        int screenWidth = FastApplication.application.getResources().getDisplayMetrics().widthPixels;
        return Math.max(1, Math.round(designPx * screenWidth / DESIGN_WIDTH));
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's status bar dimension by name. getIdentifier returns 0 when no
        // such resource exists, and that gives a height of 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Fresh params are not attached here; each caller attaches them with setLayoutParams.
     */
    private static ViewGroup.LayoutParams params(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return params;
    }

    public static void setWidth(View view, int width) {
        ViewGroup.LayoutParams params = params(view);
        params.width = toPx(width);
        view.setLayoutParams(params);
    }

    public static void setHeight(View view, int height) {
        ViewGroup.LayoutParams params = params(view);
        params.height = toPx(height);
        view.setLayoutParams(params);
    }

    public static void setMinHeight(View view, int height) {
        view.setMinimumHeight(toPx(height));
    }

    private static void setMargins(View view, int left, int top, int right, int bottom) {
        ViewGroup.LayoutParams params = params(view);
        // Only MarginLayoutParams carry margins, so for any other params the call does nothing. A
        // negative argument leaves that side as it is, and the single-side setters below use -1
        // for this.
        if (!(params instanceof ViewGroup.MarginLayoutParams)) return;
        ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
        if (left >= 0) margins.leftMargin = toPx(left);
        if (top >= 0) margins.topMargin = toPx(top);
        if (right >= 0) margins.rightMargin = toPx(right);
        if (bottom >= 0) margins.bottomMargin = toPx(bottom);
        view.setLayoutParams(margins);
    }

    public static void setMarginLeft(View view, int margin) {
        setMargins(view, margin, -1, -1, -1);
    }

    public static void setMarginTop(View view, int margin) {
        setMargins(view, -1, margin, -1, -1);
    }

    public static void setMarginRight(View view, int margin) {
        setMargins(view, -1, -1, margin, -1);
    }

    public static void setMarginBottom(View view, int margin) {
        setMargins(view, -1, -1, -1, margin);
    }

    public static void setPadding(View view, int padding) {
        // The same scaled value goes on all four sides.
        int px = toPx(padding);
        view.setPadding(px, px, px, px);
    }

    public static void setPaddingLeft(View view, int padding) {
        // The other three sides keep their current padding.
        view.setPadding(toPx(padding), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void setPaddingTop(View view, int padding) {
        view.setPadding(view.getPaddingLeft(), toPx(padding), view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void setPaddingRight(View view, int padding) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), toPx(padding), view.getPaddingBottom());
    }

    public static void setPaddingBottom(View view, int padding) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), toPx(padding));
    }

    public static void setTextSize(TextView view, int size) {
        // The size is given in px, so the scaled value is not scaled again by the font scale or
        // density.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, toPx(size));
    }

    /**
     * the is a colour value, not a resource id.
     */
    public static void setTextColor(TextView view, int color) {
        view.setTextColor(color);
    }

    public static void setOnClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    /**
     * Ids of 0 or less keep the image the layout gives.
     */
    public static void setImageRes(ImageView view, int resId) {
        if (resId > 0) view.setImageResource(resId);
    }

    /**
     * Ids of 0 or less keep the background the layout gives.
     */
    public static void setBackgroundRes(View view, int resId) {
        if (resId > 0) view.setBackgroundResource(resId);
    }

    public static void loadImage(ImageView view, String url) {
        // Sizes of 0 load the image at its own size.
        GlideLoader.INSTANCE.load(view, url, 0, 0);
    }

    public static void loadImage(ImageView view, String url, int width, int height) {
        GlideLoader.INSTANCE.load(view, url, width, height);
    }

    /**
     * Cropped to the size with corners rounded by radius design px.
     */
    public static void loadImage(ImageView view, String url, int width, int height, int radius) {
        GlideLoader.INSTANCE.loadRounded(view, url, width, height, radius);
    }

    /**
     * Style 1: the bar reaches under the status bar, its content kept below it.
     */
    public static void setTitleBarStyle(CommonTitleBar bar, int style) {
        if (style != 1) return;
        // Adds the status bar height to the bar's current top padding, so the bar's content starts
        // below the status bar.
        bar.setPadding(bar.getPaddingLeft(), bar.getPaddingTop() + getStatusBarHeight(bar.getContext()),
                bar.getPaddingRight(), bar.getPaddingBottom());
    }
}
