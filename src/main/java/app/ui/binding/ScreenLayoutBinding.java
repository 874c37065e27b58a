/*
 * Binds the views of activity_home_web to typed fields. inflate creates the tree unattached and
 * hands it to bind, which casts the root to RelativeLayout and fetches thirty-three children by id
 * with requireViewById, so the first absent id aborts binding. The constructor takes all
 * thirty-four views positionally and stores thirty of them; ivSearchIcon, layoutBottomBar,
 * layoutSearch and layoutAdFrame are checked for presence only. The fields are public and final,
 * so callers reach the views directly, and each lookup happens just once per bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bravirex.hellotranslator.R;
import com.bravirex.hellotranslator.activity.shadowlayout.ShadowLayout;

public final class ScreenLayoutBinding implements ViewBinding {
    /**
     * This is the inflated root itself, as opposed to relativeRoot, which is a separate descendant
     * found by id.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ShadowLayout btnBack;

    /**
     * This field is typed AppCompatTextView even though other card fields are CardView. Code that
     * casts it must use that type.
     */
    @NonNull
    public final AppCompatTextView cardTranslate;

    @NonNull
    public final LinearLayout tileFacebook;

    @NonNull
    public final CardView cardShare;

    @NonNull
    public final CardView cardOcr;

    @NonNull
    public final FrameLayout nativeAdContainer;

    @NonNull
    public final LinearLayout tileAmazon;

    @NonNull
    public final RelativeLayout tileInstagram;

    @NonNull
    public final LinearLayout tileMail;

    @NonNull
    public final ImageView ivClear;

    /**
     * Receives the view bound to R.id.etInput; the field name differs from the id.
     */
    @NonNull
    public final EditText inputEditText;

    @NonNull
    public final LinearLayout tileYahoo;

    @NonNull
    public final LinearLayout tileTwitter;

    @NonNull
    public final LinearLayout tileTiktok;

    @NonNull
    public final LinearLayout tileYoutube;

    @NonNull
    public final ConstraintLayout homeContainer;

    @NonNull
    public final FrameLayout webContainer;

    /**
     * Receives the view bound to R.id.pbProgress.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * A descendant RelativeLayout looked up by R.id.relativeRoot, distinct from rootView.
     */
    @NonNull
    public final RelativeLayout relativeRoot;

    @NonNull
    public final ShadowLayout btnClean;

    @NonNull
    public final ShadowLayout btnForward;

    @NonNull
    public final ShadowLayout btnMenu;

    @NonNull
    public final LinearLayout layoutHomeContent;

    @NonNull
    public final TextView tvTabCount;

    @NonNull
    public final ShadowLayout layoutVpn;

    @NonNull
    public final ShadowLayout btnTabs;

    /**
     * Typed as plain View, so the layout can use any view class for this id.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final LinearLayout layoutContainer;

    @NonNull
    public final WebView webView;

    /**
     * The argument list is positional and many neighbors share a type. For example, tileYahoo,
     * tileTiktok and tileFacebook are all LinearLayout. Swapping two same-typed arguments here or
     * in bind still compiles but binds the wrong views.
     */
    public ScreenLayoutBinding(@NonNull RelativeLayout rootView,
                               @NonNull EditText etInput,
                               @NonNull ImageView ivClear,
                               @NonNull ImageView ivSearchIcon,
                               @NonNull LinearLayout tileAmazon,
                               @NonNull LinearLayout layoutBottomBar,
                               @NonNull ShadowLayout btnClean,
                               @NonNull RelativeLayout tileInstagram,
                               @NonNull LinearLayout tileYahoo,
                               @NonNull LinearLayout tileTiktok,
                               @NonNull LinearLayout tileFacebook,
                               @NonNull ShadowLayout btnBack,
                               @NonNull ShadowLayout btnForward,
                               @NonNull ShadowLayout btnTabs,
                               @NonNull LinearLayout tileYoutube,
                               @NonNull ShadowLayout layoutSearch,
                               @NonNull ShadowLayout layoutVpn,
                               @NonNull CardView cardShare,
                               @NonNull CardView cardOcr,
                               @NonNull LinearLayout layoutHomeContent,
                               @NonNull ShadowLayout layoutAdFrame,
                               @NonNull LinearLayout layoutContainer,
                               @NonNull ShadowLayout btnMenu,
                               @NonNull FrameLayout nativeAdContainer,
                               @NonNull ConstraintLayout homeContainer,
                               @NonNull LinearLayout tileTwitter,
                               @NonNull LinearLayout tileMail,
                               @NonNull AppCompatTextView cardTranslate,
                               @NonNull ProgressBar pbProgress,
                               @NonNull FrameLayout webContainer,
                               @NonNull View dividerView,
                               @NonNull TextView tvTabCount,
                               @NonNull RelativeLayout relativeRoot,
                               @NonNull WebView webView) {
        // Only thirty of the thirty-four arguments are stored. The four dropped views stay
        // reachable only through rootView.findViewById.
        this.rootView = rootView;
        this.inputEditText = etInput;
        this.ivClear = ivClear;
        this.tileAmazon = tileAmazon;
        this.btnClean = btnClean;
        this.tileInstagram = tileInstagram;
        this.tileYahoo = tileYahoo;
        this.tileTiktok = tileTiktok;
        this.tileFacebook = tileFacebook;
        this.btnBack = btnBack;
        this.btnForward = btnForward;
        this.btnTabs = btnTabs;
        this.tileYoutube = tileYoutube;
        this.layoutVpn = layoutVpn;
        this.cardShare = cardShare;
        this.cardOcr = cardOcr;
        this.layoutHomeContent = layoutHomeContent;
        this.layoutContainer = layoutContainer;
        this.btnMenu = btnMenu;
        this.nativeAdContainer = nativeAdContainer;
        this.homeContainer = homeContainer;
        this.tileTwitter = tileTwitter;
        this.tileMail = tileMail;
        this.cardTranslate = cardTranslate;
        this.progressBar = pbProgress;
        this.webContainer = webContainer;
        this.dividerView = dividerView;
        this.tvTabCount = tvTabCount;
        this.relativeRoot = relativeRoot;
        this.webView = webView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with a null parent and no attach means the caller is responsible for placing
        // the returned root in a window or container.
        return bind(inflater.inflate(R.layout.activity_home_web, null, false));
    }

    /**
     * Looks every view up by its id in activity_home_web; a missing one throws.
     */
    @NonNull
    public static ScreenLayoutBinding bind(@NonNull View rootView) {
        // Each argument's id must line up with the constructor parameter at the same position. A
        // view of the wrong class throws ClassCastException, and a missing id throws
        // IllegalArgumentException, before any field is set.
        return new ScreenLayoutBinding((RelativeLayout) rootView,
                rootView.requireViewById(R.id.etInput),
                rootView.requireViewById(R.id.ivClear),
                rootView.requireViewById(R.id.ivSearchIcon),
                rootView.requireViewById(R.id.tileAmazon),
                rootView.requireViewById(R.id.layoutBottomBar),
                rootView.requireViewById(R.id.btnClean),
                rootView.requireViewById(R.id.tileInstagram),
                rootView.requireViewById(R.id.tileYahoo),
                rootView.requireViewById(R.id.tileTiktok),
                rootView.requireViewById(R.id.tileFacebook),
                rootView.requireViewById(R.id.btnBack),
                rootView.requireViewById(R.id.btnForward),
                rootView.requireViewById(R.id.btnTabs),
                rootView.requireViewById(R.id.tileYoutube),
                rootView.requireViewById(R.id.layoutSearch),
                rootView.requireViewById(R.id.layoutVpn),
                rootView.requireViewById(R.id.cardShare),
                rootView.requireViewById(R.id.cardOcr),
                rootView.requireViewById(R.id.layoutHomeContent),
                rootView.requireViewById(R.id.layoutAdFrame),
                rootView.requireViewById(R.id.layoutContainer),
                rootView.requireViewById(R.id.btnMenu),
                rootView.requireViewById(R.id.nativeAdContainer),
                rootView.requireViewById(R.id.homeContainer),
                rootView.requireViewById(R.id.tileTwitter),
                rootView.requireViewById(R.id.tileMail),
                rootView.requireViewById(R.id.cardTranslate),
                rootView.requireViewById(R.id.pbProgress),
                rootView.requireViewById(R.id.webContainer),
                rootView.requireViewById(R.id.dividerView),
                rootView.requireViewById(R.id.tvTabCount),
                rootView.requireViewById(R.id.relativeRoot),
                rootView.requireViewById(R.id.webView));
    }
}
