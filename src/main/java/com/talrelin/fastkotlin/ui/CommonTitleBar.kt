/*
 * Custom title bar that reads its styled attributes in the constructor and inflates a data-bound
 * header layout into itself. Once inflation finishes, it copies the stored values into a new
 * StatusViewModel bound to that header. The constructor has to run before onFinishInflate so that
 * bindViewModel sees the parsed fields. The one-argument constructor reads no attributes and
 * inflates nothing, so titleBarView stays null and binding is skipped. Click handling is attached
 * on its own through setClickEvent.
 */
package com.talrelin.fastkotlin.ui

import android.content.Context
import android.databinding.DataBindingUtil
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.talrelin.fastkotlin.R
import com.talrelin.fastkotlin.binding.ItemTaskBinding
import com.talrelin.fastkotlin.listener.ViewEventListener
import com.talrelin.fastkotlin.binding.BindingAdapters
import com.talrelin.fastkotlin.viewmodel.StatusViewModel

class CommonTitleBar : RelativeLayout {

    /**
     * Readable from outside but assigned only in bindViewModel, so it is null until binding has
     * run.
     */
    var viewModel : StatusViewModel? = null
        private set
    private var leftText : String? = null
    private var titleText : String? = null
    private var rightText : String? = null

    /**
     * For leftIcon, rightIcon and titleBg, -100 is the value used when the attribute is absent;
     * bindViewModel tests for it.
     */
    private var leftIcon : Int = 0
    private var rightIcon : Int = 0

    private var titleBg : Int = 0
    /**
     * The initial true never survives the attribute constructor, because the read below falls back
     * to false when showLine is unset.
     */
    private var showLine = true

    private var leftTextColor : Int = 0
    private var titleColor : Int = 0
    private var rightTextColor : Int = 0

    var titleBarView : ItemTaskBinding? = null

    constructor(context: Context) : super(context)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr, R.style.commonTitleStyle) {

        // The same default style resource is passed here, so values come from the XML attributes,
        // then the theme's defStyleAttr, then commonTitleStyle.
        val typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.CommonTitleBar, defStyleAttr, R.style.commonTitleStyle)

        leftText = typedArray.getString(R.styleable.CommonTitleBar_leftTxt)
        leftIcon = typedArray.getResourceId(R.styleable.CommonTitleBar_leftIcon, -100)
        rightIcon = typedArray.getResourceId(R.styleable.CommonTitleBar_rightIcon, -100)
        titleBg = typedArray.getResourceId(R.styleable.CommonTitleBar_titleBg, -100)
        titleText = typedArray.getString(R.styleable.CommonTitleBar_titleTxt)
        rightText = typedArray.getString(R.styleable.CommonTitleBar_rightTxt)
        showLine = typedArray.getBoolean(R.styleable.CommonTitleBar_showLine, false)

        val fitWindows = typedArray.getBoolean(R.styleable.CommonTitleBar_fitWindows, false)

        // All three colours fall back to color_title_bar_title when no source sets them.
        titleColor = typedArray.getColor(R.styleable.CommonTitleBar_titleColor, resources.getColor(R.color.color_title_bar_title))
        rightTextColor = typedArray.getColor(R.styleable.CommonTitleBar_rightTxtColor, resources.getColor(R.color.color_title_bar_title))
        leftTextColor = typedArray.getColor(R.styleable.CommonTitleBar_leftTextColor, resources.getColor(R.color.color_title_bar_title))

        // Recycled before inflating; the typedArray must not be read after this point.
        typedArray.recycle()
        // With attachToRoot true, the header becomes a child of this bar.
        titleBarView = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fastandroiddev3_common_header, this, true)

        // extend the bar below the status bar
        if (fitWindows) {

            val rootView = titleBarView?.rootLayout
            if (rootView != null) {

                // For a fixed height of 48px and a 24px status bar, the height grows to 72 and the
                // top padding grows by 24, so the content keeps the lower 48px.
                val params = rootView.layoutParams as ViewGroup.MarginLayoutParams?
                if (params != null) {

                    val height = BindingAdapters.getStatusBarHeight(context)
                    params.height += height
                }
                rootView.setPadding(rootView.paddingLeft, rootView.paddingTop + BindingAdapters.getStatusBarHeight(context),
                        rootView.paddingRight, rootView.paddingBottom)
            }
        }
    }

    /**
     * Does nothing if the callback is null or no header was inflated.
     */
    fun setClickEvent(callBack: ViewEventListener?) {

        if (callBack == null || titleBarView == null) return
        titleBarView?.setCallback(callBack)
    }

    /**
     * Builds a fresh model on each call from the fields parsed in the constructor.
     */
    private fun bindViewModel() {

        viewModel = StatusViewModel()

        viewModel?.lineVisibility?.set(if (showLine) View.VISIBLE else View.GONE)

        // The model's leftIcon and titleBg are left at their defaults when the attribute was
        // absent, while rightIcon is passed on as read.
        if (leftIcon != -100){
            viewModel?.leftIcon?.set(leftIcon)
        }

        viewModel?.rightIcon?.set(rightIcon)

        if (titleBg != -100){
            viewModel?.titleBg?.set(titleBg)
        }

        viewModel?.leftText?.set(leftText)
        viewModel?.leftTextColor?.set(leftTextColor)
        viewModel?.titleText?.set(titleText)
        viewModel?.titleColor?.set(titleColor)
        viewModel?.rightTextColor?.set(rightTextColor)
        viewModel?.rightText?.set(rightText)

        titleBarView?.setViewModel(viewModel)
    }

    override fun onFinishInflate() {

        super.onFinishInflate()
        // Binding is skipped in the layout editor preview and when nothing was inflated.
        if (isInEditMode || titleBarView == null) return

        bindViewModel()
    }

}
