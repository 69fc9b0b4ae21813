/*
 * Stand-in for the Google Mobile Ads SDK (under its shrunk names): no ad service is reached here.
 */
package h1;

import android.content.Context;
import android.view.View;

/** A banner view: it takes the size of its ad and stays blank, as nothing is fetched. */
public final class i_2 extends View {
    private g_2 adSize;

    public i_2(Context context) {
        super(context);
    }

    /**
     * A second call just replaces the size here; the Mobile Ads SDK throws instead.
     */
    public void setAdSize(g_2 adSize) {
        this.adSize = adSize;
    }

    /** No ad service here: the unit id names nothing. */
    public void setAdUnitId(String adUnitId) {
    }

    /** Loads an ad for the request: nothing is fetched. */
    public void b(f_2 adRequest) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension((int) (adSize.width * density), (int) (adSize.height * density));
    }
}
