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

/**
 * Binding for the screen layout. It keeps one final reference per view, set once in the
 * constructor, and getRoot returns the RelativeLayout root.
 */
public final class ScreenLayoutBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ShadowLayout actionLayout;

    @NonNull
    public final AppCompatTextView btnAddNotes;

    @NonNull
    public final LinearLayout bodyLayout;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final CardView secondCardView;

    @NonNull
    public final FrameLayout nativeAdContainer;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RelativeLayout footerLayout;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final ImageView ivMic;

    @NonNull
    public final EditText inputEditText;

    @NonNull
    public final LinearLayout layoutFemale;

    @NonNull
    public final LinearLayout layoutMale;

    @NonNull
    public final LinearLayout layoutTopLang;

    @NonNull
    public final LinearLayout mainLayout;

    @NonNull
    public final ConstraintLayout homeContainer;

    @NonNull
    public final FrameLayout webContainer;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RelativeLayout relativeRoot;

    @NonNull
    public final ShadowLayout resultLayout;

    @NonNull
    public final ShadowLayout shadowLayout;

    @NonNull
    public final ShadowLayout shadowLayoutOne;

    @NonNull
    public final LinearLayout stateLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ShadowLayout shadowPanel;

    @NonNull
    public final ShadowLayout transparentLayout;

    @NonNull
    public final View view;

    @NonNull
    public final LinearLayout layoutContainer;

    @NonNull
    public final WebView webView;

    /**
     * Most parameters share a few layout types, so an argument in the wrong position still
     * compiles and lands in another field. Match by the assignments below, not by type or name.
     */
    public ScreenLayoutBinding(@NonNull RelativeLayout rootView,
                               @NonNull EditText t2CodeText,
                               @NonNull ImageView appIconMain,
                               @NonNull ImageView backIconIcon,
                               @NonNull LinearLayout bodyContainer,
                               @NonNull LinearLayout buttonsContainer,
                               @NonNull ShadowLayout bottomShadow,
                               @NonNull RelativeLayout bannerAdView,
                               @NonNull LinearLayout contentLinear,
                               @NonNull LinearLayout layoutTopCenter,
                               @NonNull LinearLayout qrContainer,
                               @NonNull ShadowLayout actionLayout,
                               @NonNull ShadowLayout rightShadow,
                               @NonNull ShadowLayout transparentLayout,
                               @NonNull LinearLayout trTopRight,
                               @NonNull ShadowLayout buttonLayout,
                               @NonNull ShadowLayout languageBlock,
                               @NonNull CardView cardView,
                               @NonNull CardView secondCardView,
                               @NonNull LinearLayout titleArea,
                               @NonNull ShadowLayout voteLayout,
                               @NonNull LinearLayout backgroundLayout,
                               @NonNull ShadowLayout settingsShadow,
                               @NonNull FrameLayout adContainer,
                               @NonNull ConstraintLayout appConstraint,
                               @NonNull LinearLayout maleLayout,
                               @NonNull LinearLayout headerContainer,
                               @NonNull AppCompatTextView addNotesButton,
                               @NonNull ProgressBar translationProgress,
                               @NonNull FrameLayout nativeBottomBar,
                               @NonNull View view,
                               @NonNull TextView actionTitle,
                               @NonNull RelativeLayout appBodyLayout,
                               @NonNull WebView appBrowserView) {
        this.rootView = rootView;
        // Field names don't follow parameter names: latinEditText takes t2CodeText, and ivMic
        // takes appIconMain.
        this.inputEditText = t2CodeText;
        this.ivMic = appIconMain;
        this.contentLayout = bodyContainer;
        // resultLayout takes bottomShadow, and footerLayout takes bannerAdView.
        this.resultLayout = bottomShadow;
        this.footerLayout = bannerAdView;
        // layoutFemale takes contentLinear, and layoutTopLang takes layoutTopCenter.
        this.layoutFemale = contentLinear;
        this.layoutTopLang = layoutTopCenter;
        // bodyLayout takes qrContainer, and contentLayout above takes bodyContainer.
        this.bodyLayout = qrContainer;
        this.actionLayout = actionLayout;
        this.shadowLayout = rightShadow;
        this.transparentLayout = transparentLayout;
        // mainLayout takes trTopRight, and topSpace takes languageBlock.
        this.mainLayout = trTopRight;
        this.shadowPanel = languageBlock;
        this.cardView = cardView;
        this.secondCardView = secondCardView;
        // stateLayout takes titleArea, and viewBackgroundChange takes backgroundLayout.
        this.stateLayout = titleArea;
        this.layoutContainer = backgroundLayout;
        // shadowLayoutOne takes settingsShadow, and container takes adContainer.
        this.shadowLayoutOne = settingsShadow;
        this.nativeAdContainer = adContainer;
        // noAdsLayout takes appConstraint.
        this.homeContainer = appConstraint;
        this.layoutMale = maleLayout;
        this.headerLayout = headerContainer;
        this.btnAddNotes = addNotesButton;
        this.progressBar = translationProgress;
        // nonNativeLayout takes nativeBottomBar, titleText takes actionTitle, relativeLayout takes
        // appBodyLayout, and webView takes appBrowserView.
        this.webContainer = nativeBottomBar;
        this.view = view;
        this.titleText = actionTitle;
        this.relativeRoot = appBodyLayout;
        this.webView = appBrowserView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_home_web, null, false));
    }

    /**
     * Looks every view up by its id in activity_home_web; a missing one throws.
     */
    @NonNull
    public static ScreenLayoutBinding bind(@NonNull View rootView) {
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
