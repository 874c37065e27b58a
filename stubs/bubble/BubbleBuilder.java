// Stand-in for the guide-bubble library's builder (not served). show() makes the guide;
// attachTo(activity) lays a dimmed full-screen overlay over the activity after the delay, with
// each component's view placed against the anchor's bounds (grown by the margins); a tap on a
// dismissible overlay removes it. The listener hears onShown and onDismiss.
package bubble;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import app.guide.GuideComponent;
import bubbleshape.BubbleMargins;

public class BubbleBuilder {
    public static class Params {
        public View anchor;
        public int gravity;
        public boolean dismissible;
        public int delay;
        public int offsetX;
        public int offsetY;
    }

    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();
    }

    public final Params params = new Params();
    public final List<BubbleMargins> margins = new ArrayList<>();
    public final List<GuideComponent> components = new ArrayList<>();
    public OnVisibilityChangedListener listener;
    public boolean built;

    private void checkNotBuilt() {
        if (built) {
            throw new BubbleException("Already created. rebuild a new one.");
        }
    }

    public BubbleBuilder setDelay(int millis) {
        checkNotBuilt();
        params.delay = millis;
        return this;
    }

    public BubbleBuilder setOffsetX(int px) {
        checkNotBuilt();
        params.offsetX = px;
        return this;
    }

    public BubbleBuilder setOffsetY(int px) {
        checkNotBuilt();
        params.offsetY = px;
        return this;
    }

    public BubbleBuilder addMargins(BubbleMargins margin) {
        checkNotBuilt();
        margins.add(margin);
        return this;
    }

    public BubbleBuilder addClickTarget(GuideComponent component) {
        checkNotBuilt();
        components.add(component);
        return this;
    }

    public Guide show() {
        checkNotBuilt();
        built = true;
        return new Guide(this);
    }

    public static class Guide {
        private final BubbleBuilder builder;
        private FrameLayout overlay;

        Guide(BubbleBuilder builder) {
            this.builder = builder;
        }

        public void attachTo(Activity activity) {
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            decor.postDelayed(() -> attach(activity, decor), builder.params.delay);
        }

        private void attach(Activity activity, ViewGroup decor) {
            Params params = builder.params;
            Rect bounds = new Rect();
            if (params.anchor != null) {
                int[] location = new int[2];
                params.anchor.getLocationInWindow(location);
                bounds.set(location[0], location[1], location[0] + params.anchor.getWidth(),
                        location[1] + params.anchor.getHeight());
            }
            for (BubbleMargins margin : builder.margins) {
                bounds.set(bounds.left - margin.left, bounds.top - margin.top,
                        bounds.right + margin.right, bounds.bottom + margin.bottom);
            }
            overlay = new FrameLayout(activity);
            // The guide's mask: the screen dims behind the component's light text.
            overlay.setBackgroundColor(0xB3000000);
            for (GuideComponent component : builder.components) {
                View view = component.getView(activity.getLayoutInflater());
                view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                int width = view.getMeasuredWidth();
                int height = view.getMeasuredHeight();
                int x;
                int y;
                switch (component.getAnchor()) {
                    case GuideComponent.ANCHOR_LEFT:
                        x = bounds.left - width;
                        y = bounds.top;
                        break;
                    case GuideComponent.ANCHOR_RIGHT:
                        x = bounds.right;
                        y = bounds.top;
                        break;
                    case GuideComponent.ANCHOR_TOP:
                        x = bounds.left;
                        y = bounds.top - height;
                        break;
                    default:
                        x = bounds.left;
                        y = bounds.bottom;
                        break;
                }
                boolean vertical = component.getAnchor() == GuideComponent.ANCHOR_TOP
                        || component.getAnchor() == GuideComponent.ANCHOR_BOTTOM;
                if (vertical && component.getFitPosition() == GuideComponent.FIT_END) {
                    x = bounds.right - width;
                } else if (vertical && component.getFitPosition() == GuideComponent.FIT_CENTER) {
                    x = bounds.centerX() - width / 2;
                }
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Kept on the screen, as a bubble is.
                lp.leftMargin = Math.max(0, Math.min(x + component.getXOffset() + params.offsetX,
                        decor.getWidth() - width));
                lp.topMargin = y + component.getYOffset() + params.offsetY;
                overlay.addView(view, lp);
            }
            if (params.dismissible) {
                overlay.setOnClickListener(v -> dismiss());
            }
            decor.addView(overlay, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (builder.listener != null) {
                builder.listener.onShown();
            }
        }

        public void dismiss() {
            if (overlay == null || overlay.getParent() == null) {
                return;
            }
            ((ViewGroup) overlay.getParent()).removeView(overlay);
            if (builder.listener != null) {
                builder.listener.onDismiss();
            }
        }
    }
}
