// Stand-in for NewbieGuide (com.app.hubert.guide), which no registry serves: one guide page: a dimmed cover with the highlighted views left clear and the page's layout on top.
package com.app.hubert.guide.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.RelativeGuide;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes every tap. A tap on one of the page's dismiss ids, or anywhere when the page is
 * everywhere-cancelable, dismisses the page.
 */
class GuideLayout extends FrameLayout {

    /**
     * Every page dims with this one fixed colour in this stub; the library's GuidePage can set its
     * own background colour, with this as the default.
     */
    private static final int BACKGROUND = 0xb2000000;

    private final GuidePage page;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<View> relativeViews = new ArrayList<>();
    private final List<HighLight> relativeHighLights = new ArrayList<>();

    GuideLayout(Context context, GuidePage page, final Controller controller) {
        super(context);
        this.page = page;
        setWillNotDraw(false);
        setClickable(true);
        paint.setColor(BACKGROUND);
        paint.setStyle(Paint.Style.FILL);

        OnClickListener dismiss = new OnClickListener() {
            @Override
            public void onClick(View v) {
                controller.onPageDismissed();
            }
        };
        if (page.getLayoutResId() != 0) {
            View content = LayoutInflater.from(context).inflate(page.getLayoutResId(), this, false);
            addView(content);
            for (int id : page.getClickToDismissIds()) {
                View view = content.findViewById(id);
                if (view != null) {
                    view.setOnClickListener(dismiss);
                }
            }
        }
        for (HighLight highLight : page.getHighLights()) {
            RelativeGuide guide = highLight.getRelativeGuide();
            if (guide != null) {
                View view = LayoutInflater.from(context).inflate(guide.layout, this, false);
                addView(view);
                relativeViews.add(view);
                relativeHighLights.add(highLight);
            }
        }
        if (page.isEverywhereCancelable()) {
            setOnClickListener(dismiss);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (int i = 0; i < relativeViews.size(); i++) {
            View view = relativeViews.get(i);
            RelativeGuide guide = relativeHighLights.get(i).getRelativeGuide();
            RectF rect = relativeHighLights.get(i).getRectF(this);
            int w = view.getMeasuredWidth();
            int h = view.getMeasuredHeight();
            int l;
            int t;
            switch (guide.gravity) {
                case Gravity.TOP:
                    l = (int) rect.left;
                    t = (int) rect.top - guide.padding - h;
                    break;
                case Gravity.LEFT:
                    l = (int) rect.left - guide.padding - w;
                    t = (int) rect.top;
                    break;
                case Gravity.RIGHT:
                    l = (int) rect.right + guide.padding;
                    t = (int) rect.top;
                    break;
                default:
                    l = (int) rect.left;
                    t = (int) rect.bottom + guide.padding;
                    break;
            }
            view.layout(l, t, l + w, t + h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        for (HighLight highLight : page.getHighLights()) {
            RectF rect = highLight.getRectF(this);
            switch (highLight.getShape()) {
                case CIRCLE:
                    float radius = Math.max(rect.width(), rect.height()) / 2;
                    path.addCircle(rect.centerX(), rect.centerY(), radius, Path.Direction.CW);
                    break;
                case OVAL:
                    path.addOval(rect, Path.Direction.CW);
                    break;
                case ROUND_RECTANGLE:
                    path.addRoundRect(rect, highLight.getRound(), highLight.getRound(), Path.Direction.CW);
                    break;
                default:
                    path.addRect(rect, Path.Direction.CW);
                    break;
            }
        }
        canvas.drawPath(path, paint);
    }
}
