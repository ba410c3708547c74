/*
 * A ListView whose height measurement asks for the full height of all its rows rather than a
 * scrolling window, so an enclosing scroll container can scroll every row itself.
 */
package tw.com.lanrifen.paymentgatewaykit.core.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 放在 ScrollView 裡的 ListView: 量測時展開全部列
 */
public class PGListView extends ListView {

    public PGListView(Context context) {
        super(context);
    }

    public PGListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PGListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size that fits in a MeasureSpec's 30 size bits.
        // AT_MOST with it lets ListView measure every row and report their summed height, while
        // the width spec passes through unchanged.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
