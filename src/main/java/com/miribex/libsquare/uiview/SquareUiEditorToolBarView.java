package com.miribex.libsquare.uiview;

import java.util.List;
import java.util.Map;

public class SquareUiEditorToolBarView extends android.widget.FrameLayout {
    public SquareUiEditorToolBarView(android.content.Context context) { super(context); }
    public void setOnSquareUiEditorToolBarViewListner(com.miribex.libsquare.uiview.SquareUiEditorToolBarView.OnSquareUiEditorToolBarViewListner listener) {  }
    public SquareUiEditorToolBarView(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
    public static interface OnSquareUiEditorToolBarViewListner  {
        void onFillClick();
        void onHorzontalClick();
        void onLeftClick();
        void onRightClick();
        void onSquareClick();
        void onVertialClick();
    }
}
