/*
 * Inflates activity_translate without a parent, takes its root as a FrameLayout and looks up
 * fourteen views in it by id once, keeping all in final fields. Instances come only from
 * inflate(), as the constructor is private.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bravirex.hellotranslator.R;
import com.bravirex.hellotranslator.activity.shadowlayout.ShadowLayout;

/** Binding for activity_translate: the translate screen. */
public final class ActivityTranslateBinding implements ViewBinding {
    @NonNull public final FrameLayout rootContainer;
    @NonNull public final LinearLayout layoutContainer;
    @NonNull public final ImageView ivGoBack;
    @NonNull public final LinearLayout layoutSrcLan;
    @NonNull public final TextView tvSrcLan;
    @NonNull public final ImageView ivSwapLanguage;
    @NonNull public final LinearLayout layoutTgtLan;
    @NonNull public final TextView tvTgtLan;
    @NonNull public final ShadowLayout shadowLayout;
    @NonNull public final EditText etText;
    @NonNull public final ImageView textClearIv;
    @NonNull public final View bottomLine;
    @NonNull public final TextView layoutTranslate;
    @NonNull public final LinearLayout adContainer;
    @NonNull public final RecyclerView rvHistory;

    private ActivityTranslateBinding(@NonNull View root) {
        // A layout whose top element is not a FrameLayout fails here with ClassCastException.
        rootContainer = (FrameLayout) root;
        // An id absent from the layout gives null, and that null is stored as is;
        // ActivityVResultBinding's find throws at construction instead.
        layoutContainer = root.findViewById(R.id.layoutContainer);
        ivGoBack = root.findViewById(R.id.ivGoBack);
        layoutSrcLan = root.findViewById(R.id.layoutSrcLan);
        tvSrcLan = root.findViewById(R.id.tvSrcLan);
        ivSwapLanguage = root.findViewById(R.id.ivSwapLanguage);
        layoutTgtLan = root.findViewById(R.id.layoutTgtLan);
        tvTgtLan = root.findViewById(R.id.tvTgtLan);
        // The generic findViewById casts at each assignment, so a view whose class does not match
        // its field type throws ClassCastException here.
        shadowLayout = root.findViewById(R.id.shadowLayout);
        etText = root.findViewById(R.id.etText);
        textClearIv = root.findViewById(R.id.textClearIv);
        bottomLine = root.findViewById(R.id.bottomLine);
        layoutTranslate = root.findViewById(R.id.layoutTranslate);
        adContainer = root.findViewById(R.id.adContainer);
        rvHistory = root.findViewById(R.id.rvHistory);
    }

    @NonNull
    public static ActivityTranslateBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's own layout_ attributes in the XML are not applied, and the
        // view comes back unattached.
        return new ActivityTranslateBinding(inflater.inflate(R.layout.activity_translate, null, false));
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootContainer;
    }
}
