/*
 * Maps a layout resource id plus the root view inflated from it to a newly built binding object
 * for that layout, and maps a root view's tag string back to its layout id. getDataBinder switches
 * on the id and requires the root's tag to equal "layout/<layout name>_0" for that same layout.
 * Only then does it construct the binding from the given component and view. getLayoutId switches
 * on the tag string and returns the id, so a caller holding only a view can read its tag, look up
 * the id, then pass both to getDataBinder. No state is kept, so calls may come in any order.
 */
package android.databinding;

import android.view.View;

import com.talrelin.fastkotlin.binding.ImageViewBinding;
import com.talrelin.fastkotlin.binding.ItemPickerBinding;
import com.talrelin.fastkotlin.binding.ItemTaskBinding;
import com.talrelin.fastkotlin.binding.LinearLayoutBinding;
import com.talrelin.fastkotlin.binding.RecyclerViewBinding;
import com.talrelin.fastkotlin.binding.TitleBarListBinding;
import com.talrelin.fastkotlin.binding.ViewPagerBinding;
import com.tornenix.android.R;
import com.tornenix.tornenix.binding.AboutBinding;
import com.tornenix.tornenix.binding.ActivityWithdrawalBinding;
import com.tornenix.tornenix.binding.CardBinding;
import com.tornenix.tornenix.binding.GuideActivityBinding;
import com.tornenix.tornenix.binding.GuideItemBinding;
import com.tornenix.tornenix.binding.HeaderBinding;
import com.tornenix.tornenix.binding.ItemBinding;
import com.tornenix.tornenix.binding.ItemFooterBinding;
import com.tornenix.tornenix.binding.LastWeekBinding;
import com.tornenix.tornenix.binding.LastWeekListBinding;
import com.tornenix.tornenix.binding.ListBinding;
import com.tornenix.tornenix.binding.ListItemBinding;
import com.tornenix.tornenix.binding.LoadingStubBinding;
import com.tornenix.tornenix.binding.LoginBinding;
import com.tornenix.tornenix.binding.LoginBinding2;
import com.tornenix.tornenix.binding.LoginBinding3;
import com.tornenix.tornenix.binding.LoginBinding4;
import com.tornenix.tornenix.binding.LoginBinding5;
import com.tornenix.tornenix.binding.MainDrawerBinding;
import com.tornenix.tornenix.binding.MainGridItemBinding;
import com.tornenix.tornenix.binding.MainHeaderBinding;
import com.tornenix.tornenix.binding.MainItemBinding;
import com.tornenix.tornenix.binding.MenuPanelBinding;
import com.tornenix.tornenix.binding.MessageItemBinding;
import com.tornenix.tornenix.binding.MyContentBinding;
import com.tornenix.tornenix.binding.PicDetailItemBinding;
import com.tornenix.tornenix.binding.PicZoomBinding;
import com.tornenix.tornenix.binding.PictureItemBinding;
import com.tornenix.tornenix.binding.PictureItemBinding2;
import com.tornenix.tornenix.binding.PictureItemBinding3;
import com.tornenix.tornenix.binding.ProfileCardBinding;
import com.tornenix.tornenix.binding.PublishBinding;
import com.tornenix.tornenix.binding.ReportBinding;
import com.tornenix.tornenix.binding.RewardFragmentBinding;
import com.tornenix.tornenix.binding.RewardItemBinding;
import com.tornenix.tornenix.binding.SecurityBinding;
import com.tornenix.tornenix.binding.SettingsBinding;
import com.tornenix.tornenix.binding.SettingsItemBinding;
import com.tornenix.tornenix.binding.ShareBinding;
import com.tornenix.tornenix.binding.ShareDialogBinding;
import com.tornenix.tornenix.binding.SplashBinding;
import com.tornenix.tornenix.binding.SystemMsgItemBinding;
import com.tornenix.tornenix.binding.TitleItemBinding;
import com.tornenix.tornenix.binding.TopMenuBinding;
import com.tornenix.tornenix.binding.UserInfoBinding;
import com.tornenix.tornenix.binding.WalletBinding;
import com.tornenix.tornenix.binding.WalletBinding2;
import com.tornenix.tornenix.binding.WalletBinding3;
import com.tornenix.tornenix.binding.WalletDetailBinding;
import com.tornenix.tornenix.binding.WalletFragmentBinding;
import com.tornenix.tornenix.binding.WalletPasswordBinding;
import com.tornenix.tornenix.binding.WalletRecordItemBinding;
import com.tornenix.tornenix.binding.WebViewBinding;

/**
 * A fixed table of 62 layouts, kept twice: once as id-to-binding cases in getDataBinder and once
 * as tag-to-id cases in getLayoutId, with the same tag strings in both. Adding or removing a
 * layout means editing both switches. A tag known only to getLayoutId yields an id that
 * getDataBinder answers with null, and a layout known only to getDataBinder cannot be found from
 * its tag.
 */
class e extends DataBinderMapper {
    /**
     * Nothing to set up: the class has no fields, so every instance answers identically and one
     * instance can be reused for every lookup.
     */
    public e() {
    }

    /**
     * Builds a fresh binding with new on each call, so nothing is cached; two calls for the same
     * root create two binding objects over it. The id decides which case runs, and the tag check
     * inside that case runs before construction, so a root inflated from another layout fails
     * before any binding exists. A missing tag raises a plain RuntimeException while a wrong tag
     * raises IllegalArgumentException, so a handler catching only IllegalArgumentException does
     * not see the missing-tag case.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        // Each case follows one pattern: read the tag, fail if it is null, fail if it differs from
        // the expected string, then construct. For example, R.layout.about_activity with a root
        // tagged "layout/about_activity_0" returns a new AboutBinding. The same id with a root
        // tagged "layout/guide_activity_0" throws IllegalArgumentException with the message "The
        // tag for about_activity is invalid. Received: layout/guide_activity_0".
        switch (layoutId) {
            case R.layout.about_activity: {
                // getTag returns Object, so the tag stays typed as Object; a String is expected,
                // and a tag of any other type simply fails the equals test below.
                Object tag = view.getTag();
                // A missing tag gets its own message. Without this branch equals(null) would
                // return false, and the failure would read as an invalid tag with "Received: null"
                // instead.
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                // The literal is the receiver of equals, so the test never dereferences the tag
                // itself. The "_0" ending must match the string in getLayoutId exactly; a root
                // tagged "layout/about_activity_1" ends in the exception here.
                if (!"layout/about_activity_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for about_activity is invalid. Received: " + tag);
                }
                // The component argument is handed to the binding unchanged; this method does not
                // inspect it, so whatever the binding's constructor needs from it is decided
                // there.
                return new AboutBinding(bindingComponent, view);
            }
            // This layout and the next four cases, plus fastandroiddev3_item_scrollpager and
            // fastandroiddev3_pwd_keyboard further down, are bound by classes imported from
            // com.talrelin.fastkotlin.binding. All other cases use classes from
            // com.tornenix.tornenix.binding.
            case R.layout.fastandroiddev3_fragment_list_common: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/fastandroiddev3_fragment_list_common_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fastandroiddev3_fragment_list_common is invalid. Received: " + tag);
                }
                // RecyclerViewBinding here resolves to the imported
                // com.talrelin.fastkotlin.binding class. The wallet_record_activity case further
                // down builds a different class with the same simple name, written with its full
                // package.
                return new RecyclerViewBinding(bindingComponent, view);
            }
            case R.layout.fastandroiddev3_activity: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/fastandroiddev3_activity_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fastandroiddev3_activity is invalid. Received: " + tag);
                }
                return new LinearLayoutBinding(bindingComponent, view);
            }
            case R.layout.fastandroiddev3_activity_guide: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/fastandroiddev3_activity_guide_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fastandroiddev3_activity_guide is invalid. Received: " + tag);
                }
                return new ViewPagerBinding(bindingComponent, view);
            }
            case R.layout.fastandroiddev3_activity_list_common: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/fastandroiddev3_activity_list_common_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fastandroiddev3_activity_list_common is invalid. Received: " + tag);
                }
                return new TitleBarListBinding(bindingComponent, view);
            }
            case R.layout.fastandroiddev3_common_header: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/fastandroiddev3_common_header_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fastandroiddev3_common_header is invalid. Received: " + tag);
                }
                // The class name does not have to echo the layout name anywhere in this table.
                // When tracing which binding serves a layout, search for the layout's case rather
                // than guessing from class names.
                return new ItemTaskBinding(bindingComponent, view);
            }
            case R.layout.guide_activity: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/guide_activity_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for guide_activity is invalid. Received: " + tag);
                }
                return new GuideActivityBinding(bindingComponent, view);
            }
            // The five login layouts map as follows: login_sms_login to LoginBinding,
            // login_reset_pw to LoginBinding2, login_pw_login to LoginBinding3, login_bind_phone
            // to LoginBinding5 and login_update_pw to LoginBinding4. The suffix number does not
            // follow case order, so check the exact pair before editing either of the last two.
            case R.layout.login_sms_login: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/login_sms_login_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for login_sms_login is invalid. Received: " + tag);
                }
                return new LoginBinding(bindingComponent, view);
            }
            // This case sits between tornenix layouts but builds a fastkotlin class. Case order in
            // a switch has no effect on matching, so cases may be regrouped freely as long as each
            // R.layout label stays unique; a duplicate label fails to compile.
            case R.layout.fastandroiddev3_item_scrollpager: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/fastandroiddev3_item_scrollpager_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fastandroiddev3_item_scrollpager is invalid. Received: " + tag);
                }
                return new ImageViewBinding(bindingComponent, view);
            }
            case R.layout.setting_activity: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/setting_activity_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for setting_activity is invalid. Received: " + tag);
                }
                return new SettingsBinding(bindingComponent, view);
            }
            // The three view_like_reward layouts each get a separate class: view_like_reward_num
            // gets MainGridItemBinding, view_like_reward_jury gets ProfileCardBinding and
            // view_like_reward_money gets MainItemBinding. Swapping any two would compile but hand
            // a root the wrong binding type.
            case R.layout.view_like_reward_num: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/view_like_reward_num_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for view_like_reward_num is invalid. Received: " + tag);
                }
                return new MainGridItemBinding(bindingComponent, view);
            }
            case R.layout.login_reset_pw: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/login_reset_pw_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for login_reset_pw is invalid. Received: " + tag);
                }
                return new LoginBinding2(bindingComponent, view);
            }
            case R.layout.guide_item_picture: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/guide_item_picture_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for guide_item_picture is invalid. Received: " + tag);
                }
                return new GuideItemBinding(bindingComponent, view);
            }
            // The main_fragment family is spread over unrelated classes: main_fragment_empty gets
            // CardBinding, main_fragment_top gets ListItemBinding and main_fragment gets
            // RewardFragmentBinding. Each id-and-tag pair stands alone, so changing one leaves the
            // others untouched.
            case R.layout.main_fragment_empty: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/main_fragment_empty_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for main_fragment_empty is invalid. Received: " + tag);
                }
                return new CardBinding(bindingComponent, view);
            }
            case R.layout.view_like_reward_jury: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/view_like_reward_jury_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for view_like_reward_jury is invalid. Received: " + tag);
                }
                return new ProfileCardBinding(bindingComponent, view);
            }
            case R.layout.login_pw_login: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/login_pw_login_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for login_pw_login is invalid. Received: " + tag);
                }
                return new LoginBinding3(bindingComponent, view);
            }
            case R.layout.login_bind_phone: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/login_bind_phone_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for login_bind_phone is invalid. Received: " + tag);
                }
                return new LoginBinding5(bindingComponent, view);
            }
            case R.layout.login_update_pw: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/login_update_pw_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for login_update_pw is invalid. Received: " + tag);
                }
                return new LoginBinding4(bindingComponent, view);
            }
            case R.layout.setting_logout: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/setting_logout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for setting_logout is invalid. Received: " + tag);
                }
                return new SettingsItemBinding(bindingComponent, view);
            }
            case R.layout.view_like_reward_money: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/view_like_reward_money_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for view_like_reward_money is invalid. Received: " + tag);
                }
                return new MainItemBinding(bindingComponent, view);
            }
            // The my_account layouts are split the same way: view_my_account_top gets
            // WalletFragmentBinding, my_account_activity gets WalletBinding and
            // my_account_reward_item gets RewardItemBinding.
            case R.layout.view_my_account_top: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/view_my_account_top_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for view_my_account_top is invalid. Received: " + tag);
                }
                return new WalletFragmentBinding(bindingComponent, view);
            }
            case R.layout.main_fragment_top: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/main_fragment_top_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for main_fragment_top is invalid. Received: " + tag);
                }
                return new ListItemBinding(bindingComponent, view);
            }
            case R.layout.wallet_record_activity: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/wallet_record_activity_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for wallet_record_activity is invalid. Received: " + tag);
                }
                // The full package name is required here. The single-type import of
                // com.talrelin.fastkotlin.binding.RecyclerViewBinding claims the simple name, so
                // writing RecyclerViewBinding alone would build the fastkotlin class for this
                // layout.
                return new com.tornenix.tornenix.binding.RecyclerViewBinding(bindingComponent, view);
            }
            // menu_left gets MainHeaderBinding and main_activity, further down, gets
            // MainDrawerBinding. These are separate cases with separate tag checks, so a menu_left
            // root cannot be bound as the main_activity binding, even if it is included inside
            // that screen.
            case R.layout.menu_left: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/menu_left_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for menu_left is invalid. Received: " + tag);
                }
                return new MainHeaderBinding(bindingComponent, view);
            }
            case R.layout.view_top_menu: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/view_top_menu_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for view_top_menu is invalid. Received: " + tag);
                }
                return new TopMenuBinding(bindingComponent, view);
            }
            // Although "layout/wallet_record_0" and "layout/wallet_record_activity_0" share a
            // prefix, equals compares the whole string. A wallet_record_activity root passed with
            // this id is therefore rejected, not bound as a WalletRecordItemBinding.
            case R.layout.wallet_record: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/wallet_record_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for wallet_record is invalid. Received: " + tag);
                }
                return new WalletRecordItemBinding(bindingComponent, view);
            }
            // view_hint_toast gets HeaderBinding and view_hint_dialog gets LoadingStubBinding. The
            // only link between a layout and its class is the case itself, so renaming a layout
            // file means changing four things: the R.layout label, the tag literal and the name
            // inside the exception text here, plus the tag entry in getLayoutId.
            case R.layout.view_hint_toast: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/view_hint_toast_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for view_hint_toast is invalid. Received: " + tag);
                }
                return new HeaderBinding(bindingComponent, view);
            }
            case R.layout.main_activity: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/main_activity_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
                }
                return new MainDrawerBinding(bindingComponent, view);
            }
            case R.layout.fastandroiddev3_pwd_keyboard: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/fastandroiddev3_pwd_keyboard_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fastandroiddev3_pwd_keyboard is invalid. Received: " + tag);
                }
                return new ItemPickerBinding(bindingComponent, view);
            }
            // The three picture item classes serve different layouts: my_content_item gets
            // PictureItemBinding, last_week_item gets PictureItemBinding2 and main_item_picture
            // gets PictureItemBinding3.
            case R.layout.my_content_item: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/my_content_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for my_content_item is invalid. Received: " + tag);
                }
                return new PictureItemBinding(bindingComponent, view);
            }
            case R.layout.share_activity: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/share_activity_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for share_activity is invalid. Received: " + tag);
                }
                return new ShareBinding(bindingComponent, view);
            }
            case R.layout.webview_activity: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/webview_activity_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for webview_activity is invalid. Received: " + tag);
                }
                return new WebViewBinding(bindingComponent, view);
            }
            case R.layout.my_content_activity: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/my_content_activity_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for my_content_activity is invalid. Received: " + tag);
                }
                return new MyContentBinding(bindingComponent, view);
            }
            case R.layout.view_share_dialog: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/view_share_dialog_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for view_share_dialog is invalid. Received: " + tag);
                }
                return new ShareDialogBinding(bindingComponent, view);
            }
            case R.layout.main_fragment: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/main_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for main_fragment is invalid. Received: " + tag);
                }
                return new RewardFragmentBinding(bindingComponent, view);
            }
            // picture_detail_activity gets PicDetailItemBinding, and picture_detail_item gets
            // PicZoomBinding. Go by these cases, not by the class names, when deciding which
            // binding a detail screen receives.
            case R.layout.picture_detail_activity: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/picture_detail_activity_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for picture_detail_activity is invalid. Received: " + tag);
                }
                return new PicDetailItemBinding(bindingComponent, view);
            }
            case R.layout.security_activity: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/security_activity_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for security_activity is invalid. Received: " + tag);
                }
                return new SecurityBinding(bindingComponent, view);
            }
            case R.layout.my_account_reward_item: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/my_account_reward_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for my_account_reward_item is invalid. Received: " + tag);
                }
                return new RewardItemBinding(bindingComponent, view);
            }
            // The msg layouts map as follows: msg_activity_empty gets ItemFooterBinding,
            // msg_activity gets ListBinding and msg_item gets MessageItemBinding. system_msg_item
            // has its own SystemMsgItemBinding.
            case R.layout.msg_activity_empty: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/msg_activity_empty_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for msg_activity_empty is invalid. Received: " + tag);
                }
                return new ItemFooterBinding(bindingComponent, view);
            }
            case R.layout.main_item_last_week: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/main_item_last_week_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for main_item_last_week is invalid. Received: " + tag);
                }
                return new LastWeekBinding(bindingComponent, view);
            }
            case R.layout.msg_item: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/msg_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for msg_item is invalid. Received: " + tag);
                }
                return new MessageItemBinding(bindingComponent, view);
            }
            case R.layout.picture_detail_item: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/picture_detail_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for picture_detail_item is invalid. Received: " + tag);
                }
                return new PicZoomBinding(bindingComponent, view);
            }
            case R.layout.rechange_activity: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/rechange_activity_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for rechange_activity is invalid. Received: " + tag);
                }
                // The wallet numbering is not in case order: rechange_activity gets
                // WalletBinding2, view_get_pay_pw_code gets WalletBinding3, and the unnumbered
                // WalletBinding goes to my_account_activity near the end.
                return new WalletBinding2(bindingComponent, view);
            }
            case R.layout.view_get_pay_pw_code: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/view_get_pay_pw_code_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for view_get_pay_pw_code is invalid. Received: " + tag);
                }
                return new WalletBinding3(bindingComponent, view);
            }
            // The last_week layouts map as follows: last_week_top gets TitleItemBinding,
            // last_week_item gets PictureItemBinding2, last_week_activity gets
            // LastWeekListBinding, and main_item_last_week gets LastWeekBinding.
            case R.layout.last_week_top: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/last_week_top_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for last_week_top is invalid. Received: " + tag);
                }
                return new TitleItemBinding(bindingComponent, view);
            }
            case R.layout.view_hint_dialog: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/view_hint_dialog_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for view_hint_dialog is invalid. Received: " + tag);
                }
                return new LoadingStubBinding(bindingComponent, view);
            }
            case R.layout.publish_activity: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/publish_activity_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for publish_activity is invalid. Received: " + tag);
                }
                return new PublishBinding(bindingComponent, view);
            }
            case R.layout.last_week_item: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/last_week_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for last_week_item is invalid. Received: " + tag);
                }
                return new PictureItemBinding2(bindingComponent, view);
            }
            case R.layout.user_info_activity: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/user_info_activity_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for user_info_activity is invalid. Received: " + tag);
                }
                return new UserInfoBinding(bindingComponent, view);
            }
            case R.layout.system_msg_item: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/system_msg_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for system_msg_item is invalid. Received: " + tag);
                }
                return new SystemMsgItemBinding(bindingComponent, view);
            }
            case R.layout.main_item_picture: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/main_item_picture_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for main_item_picture is invalid. Received: " + tag);
                }
                return new PictureItemBinding3(bindingComponent, view);
            }
            case R.layout.report_activity: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/report_activity_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for report_activity is invalid. Received: " + tag);
                }
                return new ReportBinding(bindingComponent, view);
            }
            case R.layout.last_week_activity: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/last_week_activity_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for last_week_activity is invalid. Received: " + tag);
                }
                return new LastWeekListBinding(bindingComponent, view);
            }
            case R.layout.withdrawal_activity: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/withdrawal_activity_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for withdrawal_activity is invalid. Received: " + tag);
                }
                return new ActivityWithdrawalBinding(bindingComponent, view);
            }
            case R.layout.my_account_empty: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/my_account_empty_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for my_account_empty is invalid. Received: " + tag);
                }
                // ItemBinding is also built for my_content_empty below. Sharing a class does not
                // merge the cases, because each keeps its own tag literal: a my_content_empty root
                // passed with R.layout.my_account_empty throws, even though it would have received
                // the same class.
                return new ItemBinding(bindingComponent, view);
            }
            case R.layout.msg_activity: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/msg_activity_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for msg_activity is invalid. Received: " + tag);
                }
                return new ListBinding(bindingComponent, view);
            }
            case R.layout.splash_activity: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/splash_activity_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for splash_activity is invalid. Received: " + tag);
                }
                return new SplashBinding(bindingComponent, view);
            }
            case R.layout.my_content_empty: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/my_content_empty_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for my_content_empty is invalid. Received: " + tag);
                }
                // Same constructor as the my_account_empty case. Only the expected tag and the
                // exception text differ, so these two cases must be kept apart when either layout
                // is renamed.
                return new ItemBinding(bindingComponent, view);
            }
            case R.layout.my_account_activity: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/my_account_activity_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for my_account_activity is invalid. Received: " + tag);
                }
                return new WalletBinding(bindingComponent, view);
            }
            // security_login_activity gets MenuPanelBinding, while security_activity, earlier,
            // gets SecurityBinding. The two ids and tags are independent.
            case R.layout.security_login_activity: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/security_login_activity_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for security_login_activity is invalid. Received: " + tag);
                }
                return new MenuPanelBinding(bindingComponent, view);
            }
            // The two pay_pw activities get WalletDetailBinding (set) and WalletPasswordBinding
            // (check). view_get_pay_pw_code, though named alike, was mapped to WalletBinding3
            // above.
            case R.layout.pay_pw_set_activity: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/pay_pw_set_activity_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for pay_pw_set_activity is invalid. Received: " + tag);
                }
                return new WalletDetailBinding(bindingComponent, view);
            }
            case R.layout.pay_pw_check_activity: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/pay_pw_check_activity_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for pay_pw_check_activity is invalid. Received: " + tag);
                }
                return new WalletPasswordBinding(bindingComponent, view);
            }
        }
        // Reached only when layoutId matches no case. The method returns null here rather than
        // throwing, so callers must test the result. For example, an id of 0, which getLayoutId
        // returns for an unknown tag, ends here because no layout resource id is 0.
        return null;
    }

    /**
     * Returns null for every input, whatever the views or id, so no layout in this table gets a
     * binding through a group of root views. Only the single-view overload above ever constructs
     * bindings.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        return null;
    }

    /**
     * The reverse lookup of getDataBinder: the tag a root view carries is turned back into its
     * R.layout id. For example, "layout/last_week_item_0" returns R.layout.last_week_item, and
     * passing that id with the same root to getDataBinder passes its tag check and yields a
     * PictureItemBinding2.
     */
    @Override
    public int getLayoutId(String tag) {
        // A switch on a null String throws NullPointerException, so null is turned into the same 0
        // used for unknown tags before the switch runs.
        if (tag == null) {
            return 0;
        }
        // A String switch matches by hashCode and then equals, so a match must be exact and
        // case-sensitive: "layout/About_activity_0" or "layout/about_activity" without the "_0"
        // returns 0.
        switch (tag) {
            // These cases are in a different order from getDataBinder's. Order has no effect on
            // the result, so compare the two tables by layout name, not by position, when checking
            // that they agree.
            case "layout/fastandroiddev3_fragment_list_common_0":
                return R.layout.fastandroiddev3_fragment_list_common;
            case "layout/view_share_dialog_0":
                return R.layout.view_share_dialog;
            case "layout/report_activity_0":
                return R.layout.report_activity;
            case "layout/view_like_reward_jury_0":
                return R.layout.view_like_reward_jury;
            case "layout/wallet_record_0":
                return R.layout.wallet_record;
            case "layout/view_hint_toast_0":
                return R.layout.view_hint_toast;
            case "layout/picture_detail_item_0":
                return R.layout.picture_detail_item;
            case "layout/splash_activity_0":
                return R.layout.splash_activity;
            case "layout/my_account_empty_0":
                return R.layout.my_account_empty;
            case "layout/menu_left_0":
                return R.layout.menu_left;
            case "layout/setting_logout_0":
                return R.layout.setting_logout;
            case "layout/fastandroiddev3_common_header_0":
                return R.layout.fastandroiddev3_common_header;
            case "layout/last_week_item_0":
                return R.layout.last_week_item;
            case "layout/fastandroiddev3_activity_guide_0":
                return R.layout.fastandroiddev3_activity_guide;
            case "layout/publish_activity_0":
                return R.layout.publish_activity;
            case "layout/view_hint_dialog_0":
                return R.layout.view_hint_dialog;
            case "layout/guide_activity_0":
                return R.layout.guide_activity;
            case "layout/user_info_activity_0":
                return R.layout.user_info_activity;
            case "layout/msg_item_0":
                return R.layout.msg_item;
            case "layout/login_sms_login_0":
                return R.layout.login_sms_login;
            case "layout/guide_item_picture_0":
                return R.layout.guide_item_picture;
            case "layout/rechange_activity_0":
                return R.layout.rechange_activity;
            case "layout/view_my_account_top_0":
                return R.layout.view_my_account_top;
            case "layout/picture_detail_activity_0":
                return R.layout.picture_detail_activity;
            case "layout/last_week_activity_0":
                return R.layout.last_week_activity;
            case "layout/login_bind_phone_0":
                return R.layout.login_bind_phone;
            case "layout/fastandroiddev3_pwd_keyboard_0":
                return R.layout.fastandroiddev3_pwd_keyboard;
            case "layout/msg_activity_empty_0":
                return R.layout.msg_activity_empty;
            case "layout/login_pw_login_0":
                return R.layout.login_pw_login;
            case "layout/main_fragment_0":
                return R.layout.main_fragment;
            case "layout/view_top_menu_0":
                return R.layout.view_top_menu;
            case "layout/view_like_reward_num_0":
                return R.layout.view_like_reward_num;
            case "layout/setting_activity_0":
                return R.layout.setting_activity;
            case "layout/share_activity_0":
                return R.layout.share_activity;
            case "layout/system_msg_item_0":
                return R.layout.system_msg_item;
            case "layout/main_item_picture_0":
                return R.layout.main_item_picture;
            case "layout/main_fragment_empty_0":
                return R.layout.main_fragment_empty;
            case "layout/my_content_activity_0":
                return R.layout.my_content_activity;
            // This entry and "layout/wallet_record_0" are distinct keys returning distinct ids.
            // Passing either id to getDataBinder with the root it came from yields the tornenix
            // RecyclerViewBinding or the WalletRecordItemBinding respectively.
            case "layout/wallet_record_activity_0":
                return R.layout.wallet_record_activity;
            case "layout/pay_pw_check_activity_0":
                return R.layout.pay_pw_check_activity;
            case "layout/last_week_top_0":
                return R.layout.last_week_top;
            case "layout/main_item_last_week_0":
                return R.layout.main_item_last_week;
            case "layout/view_get_pay_pw_code_0":
                return R.layout.view_get_pay_pw_code;
            case "layout/security_activity_0":
                return R.layout.security_activity;
            case "layout/about_activity_0":
                return R.layout.about_activity;
            case "layout/fastandroiddev3_activity_list_common_0":
                return R.layout.fastandroiddev3_activity_list_common;
            // my_content_empty and my_account_empty return different ids even though getDataBinder
            // builds ItemBinding for both. The id, not the class, is what getDataBinder's tag
            // check compares against.
            case "layout/my_content_empty_0":
                return R.layout.my_content_empty;
            case "layout/login_update_pw_0":
                return R.layout.login_update_pw;
            case "layout/my_account_reward_item_0":
                return R.layout.my_account_reward_item;
            case "layout/view_like_reward_money_0":
                return R.layout.view_like_reward_money;
            case "layout/my_account_activity_0":
                return R.layout.my_account_activity;
            case "layout/my_content_item_0":
                return R.layout.my_content_item;
            case "layout/security_login_activity_0":
                return R.layout.security_login_activity;
            case "layout/fastandroiddev3_activity_0":
                return R.layout.fastandroiddev3_activity;
            case "layout/webview_activity_0":
                return R.layout.webview_activity;
            case "layout/pay_pw_set_activity_0":
                return R.layout.pay_pw_set_activity;
            case "layout/fastandroiddev3_item_scrollpager_0":
                return R.layout.fastandroiddev3_item_scrollpager;
            case "layout/withdrawal_activity_0":
                return R.layout.withdrawal_activity;
            case "layout/msg_activity_0":
                return R.layout.msg_activity;
            case "layout/login_reset_pw_0":
                return R.layout.login_reset_pw;
            case "layout/main_fragment_top_0":
                return R.layout.main_fragment_top;
            case "layout/main_activity_0":
                return R.layout.main_activity;
            // An unmatched tag leaves the switch here and reaches the final return; nothing is
            // thrown.
            default:
                break;
        }
        // 0 is the single "not found" answer, shared by null tags and unknown strings, so a caller
        // cannot tell those two cases apart from the return value.
        return 0;
    }
}
