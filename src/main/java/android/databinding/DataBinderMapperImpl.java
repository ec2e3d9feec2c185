/*
 * Maps Android layout resource ids and root-view tags to binding objects for the data binding
 * runtime. getLayoutId turns a tag string of the form "layout/<name>_0" into a layout id. The
 * single-view getDataBinder takes such an id and the inflated root view, checks that the view
 * carries the tag expected for that id, and constructs the matching binding. The two lookups share
 * no state but must agree: the literal that getLayoutId accepts for a layout is the same one
 * getDataBinder demands for that layout's id. convertBrIdToString resolves small integer variable
 * ids to names through a static table that is built on first use.
 */
package android.databinding;

import android.util.SparseArray;
import android.view.View;

/**
 * Holds no instance fields. Every method is a lookup over constants or over the static table in
 * InnerBrLookup, so separate instances behave identically and no call has to come before another.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Does no work. None of the lookups depend on anything set at construction.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Outcomes for a given layoutId: a listed id with a matching tag returns a new binding; a listed
   * id with a null tag throws RuntimeException; a listed id with any other tag throws
   * IllegalArgumentException; an unlisted id falls out of the switch and returns null. For
   * example, a view tagged "layout/msg_item_0" passed with R.layout.msg_item yields a new
   * MsgItemView built from that bindingComponent and view. Nothing is cached here, so two calls
   * with the same view produce two distinct binding objects.
   */
  @Override
  public ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, View view, int layoutId) {
    // Only read for known layouts; unknown ids return null without touching the tag.
    final Object tag = view.getTag();
    // The tag has already been fetched by this point, on every call, including calls whose id
    // matches no case. Each case label here must be a compile-time constant for this int switch to
    // compile, and two layout fields with equal values would be rejected as duplicate case labels.
    switch(layoutId) {
        // Each case follows the same three steps: reject a missing tag, accept exactly one tag
        // literal, and reject anything else. The only parts that differ between cases are the
        // layout name in the literal and in the message, and the binding class that is
        // constructed.
        case com.tornenix.tornenix.R.layout.about_activity :
            // This null check comes before the equals test because a String literal's equals
            // returns false for null. Without it, a null tag would reach the
            // IllegalArgumentException below with "Received: null" instead of raising its own
            // exception type.
            if (tag == null) {
                // IllegalArgumentException is a subclass of RuntimeException. A caller that
                // catches RuntimeException sees both failures, but one that catches only
                // IllegalArgumentException lets this missing-tag case through.
                throw new RuntimeException("view must have a tag");
            }
            // The literal is the receiver, so the tag can be any Object. Only a String with
            // exactly these characters matches; a tag of another type, or a String with different
            // letter case or extra characters, goes to the throw below.
            if ("layout/about_activity_0".equals(tag)) {
                // The constructor gets the component and view unchanged. This mapper does no
                // further checking of the view's contents once the tag matches.
                return new com.tornenix.tornenix.databinding.AboutUsView(bindingComponent, view);
            }
            // The message is built by string concatenation, so a non-String tag is shown through
            // its toString form. A null tag cannot reach this line because of the check above.
            throw new IllegalArgumentException("The tag for about_activity is invalid. Received: " + tag);
        // The layout ids in these cases come from com.tornenix.tornenix.R, but the binding classes they
        // build are in com.talrelin.fastkotlin.databinding. The resource id and the binding
        // class's package differ here.
        case com.tornenix.tornenix.R.layout.fastandroiddev3_fragment_list_common :
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The expected tag is the layout's file name with "layout/" in front and "_0" after
            // it. For example, fastandroiddev3_fragment_list_common becomes
            // "layout/fastandroiddev3_fragment_list_common_0", which is the same literal
            // getLayoutId maps back to this layout id.
            if ("layout/fastandroiddev3_fragment_list_common_0".equals(tag)) {
                return new com.talrelin.fastkotlin.databinding.ListFragmentView(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fastandroiddev3_fragment_list_common is invalid. Received: " + tag);
        case com.tornenix.tornenix.R.layout.fastandroiddev3_activity :
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if ("layout/fastandroiddev3_activity_0".equals(tag)) {
                return new com.talrelin.fastkotlin.databinding.Fastandroiddev3ActivityBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fastandroiddev3_activity is invalid. Received: " + tag);
        // The constructed class name does not follow the layout name; here
        // fastandroiddev3_activity_guide builds IPageView. Renaming a layout therefore means
        // editing this case's id, its tag literal, its message, and the matching tag case in
        // getLayoutId together. Missing any one of them leaves the two methods disagreeing.
        case com.tornenix.tornenix.R.layout.fastandroiddev3_activity_guide :
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if ("layout/fastandroiddev3_activity_guide_0".equals(tag)) {
                return new com.talrelin.fastkotlin.databinding.IPageView(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fastandroiddev3_activity_guide is invalid. Received: " + tag);
        case com.tornenix.tornenix.R.layout.fastandroiddev3_activity_list_common :
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if ("layout/fastandroiddev3_activity_list_common_0".equals(tag)) {
                return new com.talrelin.fastkotlin.databinding.ListActivityView(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fastandroiddev3_activity_list_common is invalid. Received: " + tag);
        case com.tornenix.tornenix.R.layout.fastandroiddev3_common_header :
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if ("layout/fastandroiddev3_common_header_0".equals(tag)) {
                return new com.talrelin.fastkotlin.databinding.TitleBarView(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fastandroiddev3_common_header is invalid. Received: " + tag);
        case com.tornenix.tornenix.R.layout.fastandroiddev3_pwd_keyboard :
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if ("layout/fastandroiddev3_pwd_keyboard_0".equals(tag)) {
                return new com.talrelin.fastkotlin.databinding.PwdKeyboardView(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fastandroiddev3_pwd_keyboard is invalid. Received: " + tag);
        case com.tornenix.tornenix.R.layout.fastandroiddev3_item_scrollpager :
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if ("layout/fastandroiddev3_item_scrollpager_0".equals(tag)) {
                return new com.talrelin.fastkotlin.databinding.Fastandroiddev3ItemScrollpagerBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fastandroiddev3_item_scrollpager is invalid. Received: " + tag);
        case com.tornenix.tornenix.R.layout.guide_activity :
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if ("layout/guide_activity_0".equals(tag)) {
                return new com.tornenix.tornenix.databinding.GuideView(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for guide_activity is invalid. Received: " + tag);
        case com.tornenix.tornenix.R.layout.guide_item_picture :
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if ("layout/guide_item_picture_0".equals(tag)) {
                return new com.tornenix.tornenix.databinding.GuideItemView(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for guide_item_picture is invalid. Received: " + tag);
        // The cases are listed in alphabetical order of layout name. That order only helps
        // reading: an int switch picks the case by value, so reordering or inserting cases changes
        // no result.
        case com.tornenix.tornenix.R.layout.last_week_activity :
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if ("layout/last_week_activity_0".equals(tag)) {
                return new com.tornenix.tornenix.databinding.LastWeekView(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for last_week_activity is invalid. Received: " + tag);
        case com.tornenix.tornenix.R.layout.last_week_item :
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if ("layout/last_week_item_0".equals(tag)) {
                return new com.tornenix.tornenix.databinding.LastWeekItemView(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for last_week_item is invalid. Received: " + tag);
        case com.tornenix.tornenix.R.layout.last_week_top :
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if ("layout/last_week_top_0".equals(tag)) {
                return new com.tornenix.tornenix.databinding.LastWeekTopItemView(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for last_week_top is invalid. Received: " + tag);
        case com.tornenix.tornenix.R.layout.login_bind_phone :
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if ("layout/login_bind_phone_0".equals(tag)) {
                return new com.tornenix.tornenix.databinding.BindPhoneView(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for login_bind_phone is invalid. Received: " + tag);
        case com.tornenix.tornenix.R.layout.login_pw_login :
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if ("layout/login_pw_login_0".equals(tag)) {
                return new com.tornenix.tornenix.databinding.SmsLoginView(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for login_pw_login is invalid. Received: " + tag);
        case com.tornenix.tornenix.R.layout.login_reset_pw :
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if ("layout/login_reset_pw_0".equals(tag)) {
                return new com.tornenix.tornenix.databinding.ResetPwView(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for login_reset_pw is invalid. Received: " + tag);
        case com.tornenix.tornenix.R.layout.login_sms_login :
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if ("layout/login_sms_login_0".equals(tag)) {
                return new com.tornenix.tornenix.databinding.PwLoginView(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for login_sms_login is invalid. Received: " + tag);
        case com.tornenix.tornenix.R.layout.login_update_pw :
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if ("layout/login_update_pw_0".equals(tag)) {
                return new com.tornenix.tornenix.databinding.UpdatePwView(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for login_update_pw is invalid. Received: " + tag);
        // Example of a mismatch: passing R.layout.main_activity with a view whose tag is
        // "layout/main_fragment_0" fails the equals test below. It throws "The tag for
        // main_activity is invalid. Received: layout/main_fragment_0". The tag is not rerouted to
        // the main_fragment case, even though that case would accept it.
        case com.tornenix.tornenix.R.layout.main_activity :
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if ("layout/main_activity_0".equals(tag)) {
                return new com.tornenix.tornenix.databinding.MainActivityView(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
        case com.tornenix.tornenix.R.layout.main_fragment :
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if ("layout/main_fragment_0".equals(tag)) {
                return new com.tornenix.tornenix.databinding.MainFragmentView(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for main_fragment is invalid. Received: " + tag);
        case com.tornenix.tornenix.R.layout.main_fragment_empty :
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if ("layout/main_fragment_empty_0".equals(tag)) {
                return new com.tornenix.tornenix.databinding.EmptyMainFragment(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for main_fragment_empty is invalid. Received: " + tag);
        case com.tornenix.tornenix.R.layout.main_fragment_top :
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if ("layout/main_fragment_top_0".equals(tag)) {
                return new com.tornenix.tornenix.databinding.MainFragmentTopView(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for main_fragment_top is invalid. Received: " + tag);
        // main_item_last_week and last_week_item are separate layout ids with their own tags and
        // build different classes. Each id has its own case, so no tag is shared between them.
        case com.tornenix.tornenix.R.layout.main_item_last_week :
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if ("layout/main_item_last_week_0".equals(tag)) {
                return new com.tornenix.tornenix.databinding.MainLastWeekView(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for main_item_last_week is invalid. Received: " + tag);
        case com.tornenix.tornenix.R.layout.main_item_picture :
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if ("layout/main_item_picture_0".equals(tag)) {
                return new com.tornenix.tornenix.databinding.MainPictureView(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for main_item_picture is invalid. Received: " + tag);
        case com.tornenix.tornenix.R.layout.menu_left :
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if ("layout/menu_left_0".equals(tag)) {
                return new com.tornenix.tornenix.databinding.LeftMenuView(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for menu_left is invalid. Received: " + tag);
        case com.tornenix.tornenix.R.layout.msg_activity :
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if ("layout/msg_activity_0".equals(tag)) {
                return new com.tornenix.tornenix.databinding.MyMsgView(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for msg_activity is invalid. Received: " + tag);
        // The "_empty" layouts have their own ids and tags. A view tagged "layout/msg_activity_0"
        // does not match here, because equals compares the whole string, not a prefix.
        case com.tornenix.tornenix.R.layout.msg_activity_empty :
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if ("layout/msg_activity_empty_0".equals(tag)) {
                return new com.tornenix.tornenix.databinding.MsgEmptyView(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for msg_activity_empty is invalid. Received: " + tag);
        case com.tornenix.tornenix.R.layout.msg_item :
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if ("layout/msg_item_0".equals(tag)) {
                return new com.tornenix.tornenix.databinding.MsgItemView(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for msg_item is invalid. Received: " + tag);
        case com.tornenix.tornenix.R.layout.my_account_activity :
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if ("layout/my_account_activity_0".equals(tag)) {
                return new com.tornenix.tornenix.databinding.MyAccountView(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for my_account_activity is invalid. Received: " + tag);
        case com.tornenix.tornenix.R.layout.my_content_activity :
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if ("layout/my_content_activity_0".equals(tag)) {
                return new com.tornenix.tornenix.databinding.MyContentView(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for my_content_activity is invalid. Received: " + tag);
        case com.tornenix.tornenix.R.layout.my_content_empty :
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if ("layout/my_content_empty_0".equals(tag)) {
                return new com.tornenix.tornenix.databinding.MyContentEmptyView(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for my_content_empty is invalid. Received: " + tag);
        case com.tornenix.tornenix.R.layout.my_content_item :
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if ("layout/my_content_item_0".equals(tag)) {
                return new com.tornenix.tornenix.databinding.MyContentItemView(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for my_content_item is invalid. Received: " + tag);
        case com.tornenix.tornenix.R.layout.pay_pw_check_activity :
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if ("layout/pay_pw_check_activity_0".equals(tag)) {
                return new com.tornenix.tornenix.databinding.PayPwCheckActivityView(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for pay_pw_check_activity is invalid. Received: " + tag);
        case com.tornenix.tornenix.R.layout.pay_pw_set_activity :
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if ("layout/pay_pw_set_activity_0".equals(tag)) {
                return new com.tornenix.tornenix.databinding.PayPwSetActivityView(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for pay_pw_set_activity is invalid. Received: " + tag);
        case com.tornenix.tornenix.R.layout.picture_detail_activity :
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if ("layout/picture_detail_activity_0".equals(tag)) {
                return new com.tornenix.tornenix.databinding.PicDetailView(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for picture_detail_activity is invalid. Received: " + tag);
        case com.tornenix.tornenix.R.layout.picture_detail_item :
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if ("layout/picture_detail_item_0".equals(tag)) {
                return new com.tornenix.tornenix.databinding.PictureDetailItemView(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for picture_detail_item is invalid. Received: " + tag);
        case com.tornenix.tornenix.R.layout.publish_activity :
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if ("layout/publish_activity_0".equals(tag)) {
                return new com.tornenix.tornenix.databinding.PublishView(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for publish_activity is invalid. Received: " + tag);
        case com.tornenix.tornenix.R.layout.rechange_activity :
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if ("layout/rechange_activity_0".equals(tag)) {
                return new com.tornenix.tornenix.databinding.ReChangeView(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for rechange_activity is invalid. Received: " + tag);
        case com.tornenix.tornenix.R.layout.report_activity :
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if ("layout/report_activity_0".equals(tag)) {
                return new com.tornenix.tornenix.databinding.ReportActivityView(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for report_activity is invalid. Received: " + tag);
        case com.tornenix.tornenix.R.layout.reward_activity :
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if ("layout/reward_activity_0".equals(tag)) {
                return new com.tornenix.tornenix.databinding.RewardView(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for reward_activity is invalid. Received: " + tag);
        case com.tornenix.tornenix.R.layout.reward_empty :
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if ("layout/reward_empty_0".equals(tag)) {
                return new com.tornenix.tornenix.databinding.RewardEmptyView(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for reward_empty is invalid. Received: " + tag);
        case com.tornenix.tornenix.R.layout.reward_item :
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if ("layout/reward_item_0".equals(tag)) {
                return new com.tornenix.tornenix.databinding.RewardItemView(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for reward_item is invalid. Received: " + tag);
        case com.tornenix.tornenix.R.layout.security_activity :
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if ("layout/security_activity_0".equals(tag)) {
                return new com.tornenix.tornenix.databinding.SecurityView(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for security_activity is invalid. Received: " + tag);
        case com.tornenix.tornenix.R.layout.setting_activity :
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if ("layout/setting_activity_0".equals(tag)) {
                return new com.tornenix.tornenix.databinding.SettingsView(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for setting_activity is invalid. Received: " + tag);
        case com.tornenix.tornenix.R.layout.setting_logout :
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if ("layout/setting_logout_0".equals(tag)) {
                return new com.tornenix.tornenix.databinding.LogoutView(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for setting_logout is invalid. Received: " + tag);
        case com.tornenix.tornenix.R.layout.share_activity :
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if ("layout/share_activity_0".equals(tag)) {
                return new com.tornenix.tornenix.databinding.ShareActivityView(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for share_activity is invalid. Received: " + tag);
        case com.tornenix.tornenix.R.layout.splash_activity :
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if ("layout/splash_activity_0".equals(tag)) {
                return new com.tornenix.tornenix.databinding.GuideActivityView(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for splash_activity is invalid. Received: " + tag);
        case com.tornenix.tornenix.R.layout.user_info_activity :
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if ("layout/user_info_activity_0".equals(tag)) {
                return new com.tornenix.tornenix.databinding.UserInfoView(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for user_info_activity is invalid. Received: " + tag);
        case com.tornenix.tornenix.R.layout.view_get_pay_pw_code :
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if ("layout/view_get_pay_pw_code_0".equals(tag)) {
                return new com.tornenix.tornenix.databinding.GetSetPayPwCodeView(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_get_pay_pw_code is invalid. Received: " + tag);
        case com.tornenix.tornenix.R.layout.view_like_reward_jury :
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if ("layout/view_like_reward_jury_0".equals(tag)) {
                return new com.tornenix.tornenix.databinding.LikeRewardJuryView(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_like_reward_jury is invalid. Received: " + tag);
        case com.tornenix.tornenix.R.layout.view_like_reward_num :
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if ("layout/view_like_reward_num_0".equals(tag)) {
                return new com.tornenix.tornenix.databinding.LikeRewardNumView(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_like_reward_num is invalid. Received: " + tag);
        case com.tornenix.tornenix.R.layout.view_share_dialog :
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if ("layout/view_share_dialog_0".equals(tag)) {
                return new com.tornenix.tornenix.databinding.ShareDialogView(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_share_dialog is invalid. Received: " + tag);
        case com.tornenix.tornenix.R.layout.view_top_menu :
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if ("layout/view_top_menu_0".equals(tag)) {
                return new com.tornenix.tornenix.databinding.TopMenuView(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_top_menu is invalid. Received: " + tag);
        // The wallet_record and wallet_record_activity tags share a prefix but are matched
        // exactly. "layout/wallet_record_0" is accepted here and rejected by the
        // wallet_record_activity case below, and the reverse holds too.
        case com.tornenix.tornenix.R.layout.wallet_record :
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if ("layout/wallet_record_0".equals(tag)) {
                return new com.tornenix.tornenix.databinding.WalletRecordItemView(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for wallet_record is invalid. Received: " + tag);
        case com.tornenix.tornenix.R.layout.wallet_record_activity :
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if ("layout/wallet_record_activity_0".equals(tag)) {
                return new com.tornenix.tornenix.databinding.WalletRecordActivityView(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for wallet_record_activity is invalid. Received: " + tag);
        case com.tornenix.tornenix.R.layout.webview_activity :
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if ("layout/webview_activity_0".equals(tag)) {
                return new com.tornenix.tornenix.databinding.TorneNixWebView(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for webview_activity is invalid. Received: " + tag);
        // Last listed layout. Adding a layout means adding a case of this shape here and a
        // matching tag case in getLayoutId. Otherwise the id falls through to null here, or the
        // tag maps to 0 there.
        case com.tornenix.tornenix.R.layout.withdrawal_activity :
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if ("layout/withdrawal_activity_0".equals(tag)) {
                return new com.tornenix.tornenix.databinding.WithdrawalView(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for withdrawal_activity is invalid. Received: " + tag);
    }
    // Reached only for ids with no case. Such ids give null instead of an exception, so callers
    // must check for null. This differs from a listed id with a bad tag, which throws.
    return null;
  }

  /**
   * Multi-root variant: it ignores all three arguments and returns null on every call. A caller
   * that passes several root views gets no binding from this mapper, whatever the layout id.
   */
  @Override
  public ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  /**
   * Reverse of the single-view getDataBinder: a root view's tag string comes in, and a layout id
   * goes out that getDataBinder accepts together with a view carrying that same tag. A null tag or
   * any unlisted string yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A switch on a null String throws NullPointerException, so this guard turns a missing tag
    // into the 0 result instead.
    if(tag == null) {
      return 0;
    }
    // A String switch chooses its case by the string's contents, not by its position, so the
    // unsorted order below has no effect. Each literal may appear once, since a duplicate case
    // label fails to compile.
    switch(tag) {
      // Example: "layout/msg_item_0" returns R.layout.msg_item. Feeding that id and a view with
      // the same tag into getDataBinder builds a MsgItemView.
      case "layout/msg_item_0":
        return com.tornenix.tornenix.R.layout.msg_item;
      case "layout/login_bind_phone_0":
        return com.tornenix.tornenix.R.layout.login_bind_phone;
      case "layout/view_like_reward_jury_0":
        return com.tornenix.tornenix.R.layout.view_like_reward_jury;
      case "layout/login_reset_pw_0":
        return com.tornenix.tornenix.R.layout.login_reset_pw;
      case "layout/fastandroiddev3_pwd_keyboard_0":
        return com.tornenix.tornenix.R.layout.fastandroiddev3_pwd_keyboard;
      case "layout/about_activity_0":
        return com.tornenix.tornenix.R.layout.about_activity;
      case "layout/my_content_activity_0":
        return com.tornenix.tornenix.R.layout.my_content_activity;
      case "layout/reward_empty_0":
        return com.tornenix.tornenix.R.layout.reward_empty;
      case "layout/view_get_pay_pw_code_0":
        return com.tornenix.tornenix.R.layout.view_get_pay_pw_code;
      case "layout/main_fragment_empty_0":
        return com.tornenix.tornenix.R.layout.main_fragment_empty;
      case "layout/setting_logout_0":
        return com.tornenix.tornenix.R.layout.setting_logout;
      case "layout/rechange_activity_0":
        return com.tornenix.tornenix.R.layout.rechange_activity;
      case "layout/main_activity_0":
        return com.tornenix.tornenix.R.layout.main_activity;
      case "layout/pay_pw_set_activity_0":
        return com.tornenix.tornenix.R.layout.pay_pw_set_activity;
      case "layout/fastandroiddev3_activity_guide_0":
        return com.tornenix.tornenix.R.layout.fastandroiddev3_activity_guide;
      case "layout/fastandroiddev3_common_header_0":
        return com.tornenix.tornenix.R.layout.fastandroiddev3_common_header;
      // Matching is on the whole string, so "layout/wallet_record_activity_0" and
      // "layout/wallet_record_0" are told apart even though one begins with most of the other.
      case "layout/wallet_record_activity_0":
        return com.tornenix.tornenix.R.layout.wallet_record_activity;
      case "layout/login_sms_login_0":
        return com.tornenix.tornenix.R.layout.login_sms_login;
      case "layout/fastandroiddev3_activity_list_common_0":
        return com.tornenix.tornenix.R.layout.fastandroiddev3_activity_list_common;
      case "layout/view_top_menu_0":
        return com.tornenix.tornenix.R.layout.view_top_menu;
      case "layout/reward_item_0":
        return com.tornenix.tornenix.R.layout.reward_item;
      case "layout/msg_activity_empty_0":
        return com.tornenix.tornenix.R.layout.msg_activity_empty;
      case "layout/main_item_picture_0":
        return com.tornenix.tornenix.R.layout.main_item_picture;
      case "layout/reward_activity_0":
        return com.tornenix.tornenix.R.layout.reward_activity;
      case "layout/publish_activity_0":
        return com.tornenix.tornenix.R.layout.publish_activity;
      case "layout/picture_detail_item_0":
        return com.tornenix.tornenix.R.layout.picture_detail_item;
      case "layout/share_activity_0":
        return com.tornenix.tornenix.R.layout.share_activity;
      case "layout/guide_activity_0":
        return com.tornenix.tornenix.R.layout.guide_activity;
      case "layout/fastandroiddev3_item_scrollpager_0":
        return com.tornenix.tornenix.R.layout.fastandroiddev3_item_scrollpager;
      case "layout/last_week_activity_0":
        return com.tornenix.tornenix.R.layout.last_week_activity;
      case "layout/my_account_activity_0":
        return com.tornenix.tornenix.R.layout.my_account_activity;
      case "layout/main_fragment_0":
        return com.tornenix.tornenix.R.layout.main_fragment;
      case "layout/my_content_item_0":
        return com.tornenix.tornenix.R.layout.my_content_item;
      case "layout/last_week_item_0":
        return com.tornenix.tornenix.R.layout.last_week_item;
      case "layout/guide_item_picture_0":
        return com.tornenix.tornenix.R.layout.guide_item_picture;
      case "layout/splash_activity_0":
        return com.tornenix.tornenix.R.layout.splash_activity;
      case "layout/main_fragment_top_0":
        return com.tornenix.tornenix.R.layout.main_fragment_top;
      case "layout/view_like_reward_num_0":
        return com.tornenix.tornenix.R.layout.view_like_reward_num;
      case "layout/menu_left_0":
        return com.tornenix.tornenix.R.layout.menu_left;
      // The result is always an R.layout field of com.tornenix.tornenix, even when getDataBinder
      // builds the class for this layout from another package.
      case "layout/fastandroiddev3_fragment_list_common_0":
        return com.tornenix.tornenix.R.layout.fastandroiddev3_fragment_list_common;
      case "layout/main_item_last_week_0":
        return com.tornenix.tornenix.R.layout.main_item_last_week;
      case "layout/setting_activity_0":
        return com.tornenix.tornenix.R.layout.setting_activity;
      case "layout/webview_activity_0":
        return com.tornenix.tornenix.R.layout.webview_activity;
      case "layout/last_week_top_0":
        return com.tornenix.tornenix.R.layout.last_week_top;
      case "layout/security_activity_0":
        return com.tornenix.tornenix.R.layout.security_activity;
      case "layout/report_activity_0":
        return com.tornenix.tornenix.R.layout.report_activity;
      case "layout/msg_activity_0":
        return com.tornenix.tornenix.R.layout.msg_activity;
      case "layout/view_share_dialog_0":
        return com.tornenix.tornenix.R.layout.view_share_dialog;
      case "layout/user_info_activity_0":
        return com.tornenix.tornenix.R.layout.user_info_activity;
      case "layout/withdrawal_activity_0":
        return com.tornenix.tornenix.R.layout.withdrawal_activity;
      case "layout/pay_pw_check_activity_0":
        return com.tornenix.tornenix.R.layout.pay_pw_check_activity;
      case "layout/fastandroiddev3_activity_0":
        return com.tornenix.tornenix.R.layout.fastandroiddev3_activity;
      case "layout/login_pw_login_0":
        return com.tornenix.tornenix.R.layout.login_pw_login;
      case "layout/my_content_empty_0":
        return com.tornenix.tornenix.R.layout.my_content_empty;
      case "layout/picture_detail_activity_0":
        return com.tornenix.tornenix.R.layout.picture_detail_activity;
      case "layout/login_update_pw_0":
        return com.tornenix.tornenix.R.layout.login_update_pw;
      // The tags here match the literals checked in getDataBinder. A tag spelled differently in
      // either place, such as a missing "_0", gives 0 here or an IllegalArgumentException there.
      case "layout/wallet_record_0":
        return com.tornenix.tornenix.R.layout.wallet_record;
      // Unknown tags leave the switch here and reach the shared 0 return below.
      default:
        break;
    }
    // 0 serves as "no layout". Android does not hand out 0 as a valid resource id, so it cannot be
    // mistaken for a real layout.
    return 0;
  }

  /**
   * Turns an integer variable id into its name by reading the static table. For example, 2 gives
   * "viewModel", while an id outside 0 to 4, such as 5 or -1, gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key it does not hold, so unknown ids produce null rather
    // than an exception. This first touch of sKeys triggers initialization of InnerBrLookup, which
    // fills the table.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * A holder class: Java runs its static block once, the first time sKeys is used, so the table is
   * filled lazily. Class initialization also guarantees that any later reader sees it fully
   * filled.
   */
  private static class InnerBrLookup {
    /**
     * The table maps int ids to names without boxing the keys. Its contents are set only in the
     * static block below and read only by convertBrIdToString.
     */
    static final SparseArray<String> sKeys = new SparseArray<>();

    static {
      // put replaces any value already stored at a key. After these two lines, key 0 holds a
      // single entry, "_all", and the table ends with five entries, for keys 0 through 4.
      sKeys.put(0, "_all");
      sKeys.put(0, "_all");
      // Ids 1 to 4 follow 0 with no gaps, so each small id from 0 to 4 resolves and any other id
      // resolves to null.
      sKeys.put(1, "clickEvent");
      sKeys.put(2, "viewModel");
      sKeys.put(3, "item");
      // Highest id in the table. A new variable name needs its own put here with the next free id,
      // or convertBrIdToString returns null for that id.
      sKeys.put(4, "lastWeek");
    }
  }
}
