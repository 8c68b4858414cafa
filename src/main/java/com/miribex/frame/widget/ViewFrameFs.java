/*
 * Builds a picker panel with two horizontal thumbnail lists, one of collage shapes and one of
 * frame borders, plus a back control, and turns taps into calls on an OnViewFrameFsListener. The
 * border list is filled during construction. The shape list stays empty until setFrmCollageAdapter
 * is called with a photo count. For each list, resources are copied out of a manager into an
 * array, wrapped in a WBScrollBarArrayAdapter and listened to for item clicks. dispose detaches
 * and releases both adapters and drops the managers.
 */
package com.miribex.frame.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.miribex.frame.manager.FrameBorderManager;
import com.miribex.frame.manager.FrameCollageResManager;
import com.miribex.frame.resource.FrameBorderRes;
import com.miribex.frame.resource.FrameCollageRes;
import com.miribex.stylephotocollage.widget.OnKeyDownViewAction;
import com.redniz.snapcamphoto.R;

import org.aurona.lib.resource.WBRes;
import org.aurona.lib.resource.widget.WBHorizontalListView;
import org.aurona.lib.resource.widget.WBScrollBarArrayAdapter;

public class ViewFrameFs extends FrameLayout implements OnKeyDownViewAction {

    View ly_back;

    WBHorizontalListView shape_hrzList, frame_hrzList;

    FrameCollageResManager mFrmCollageResManager;
    FrameBorderManager mBorderManager;

    /**
     * Callbacks fired from the panel for a shape tap, a border tap or the back control. The panel
     * checks for a null listener before each call, so none of them needs to be set.
     */
    public interface OnViewFrameFsListener {
        void onFrameCollageStyleChange(FrameCollageRes fres);

        void onFrameBorderStyleChange(FrameBorderRes fres);

        void onCancelClick();

    }

    /**
     * Replaced on each setOnViewFrameFsListener call, including with null, which silences all
     * three callbacks.
     */
    OnViewFrameFsListener listener;

    public ViewFrameFs(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Runs from the constructor, so the layout is inflated and its child views found before any
     * adapter is set. setBorderAdapter depends on frame_hrzList already being looked up here.
     */
    protected void initView() {
        LayoutInflater lf = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        lf.inflate(R.layout.view_frame_fs, this,true );
        shape_hrzList = (WBHorizontalListView) this.findViewById(R.id.shape_hrzList);
        frame_hrzList = (WBHorizontalListView) this.findViewById(R.id.frame_hrzList);

        ly_back = (View) this.findViewById(R.id.ly_back);
        ly_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onCancelClick();
            }
        });

        setBorderAdapter();
    }

    public void setOnViewFrameFsListener(OnViewFrameFsListener l) {
        listener = l;
    }

    /**
     * Kept as fields so a rebuild can dispose the previous adapter, and so the click listeners
     * read whichever adapter is current at tap time.
     */
    WBScrollBarArrayAdapter frmCollageScrollBarAdapter = null;
    WBScrollBarArrayAdapter borderScrollBarAdapter = null;

    /**
     * The manager is created only on the first call, so photo_count counts only then. Calling with
     * 2 and later with 3 keeps the resources built for 2 until dispose clears the manager. Every
     * call still builds a fresh adapter from the manager's resources.
     */
    public void setFrmCollageAdapter(int photo_count) {

        if (mFrmCollageResManager == null) {
            mFrmCollageResManager = new FrameCollageResManager(getContext(), photo_count);
        }
        int count = mFrmCollageResManager.getCount();

        WBRes[] ress = new WBRes[count];
        for (int i = 0; i < count; i++) {
            ress[i] = mFrmCollageResManager.getRes(i);
        }

        // The previous adapter, if any, is disposed before it is replaced, so repeated calls do
        // not leave the old one holding its resources.
        if (frmCollageScrollBarAdapter != null) {
            frmCollageScrollBarAdapter.dispose();
        }
        frmCollageScrollBarAdapter = null;
        frmCollageScrollBarAdapter = new WBScrollBarArrayAdapter(getContext(), ress);
        frmCollageScrollBarAdapter.setImageBorderViewLayout(60, 52, 52);

        shape_hrzList.setAdapter(frmCollageScrollBarAdapter);
        shape_hrzList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
                // A tap is ignored when the adapter is gone or empty or the position is negative.
                // Otherwise the item is highlighted and passed to the listener as a
                // FrameCollageRes, which relies on the manager returning that type.
                if (frmCollageScrollBarAdapter != null) {
                    if (frmCollageScrollBarAdapter.getCount() > 0) {
                        if (pos >= 0) {
                            frmCollageScrollBarAdapter.setSelectPosition(pos);
                            FrameCollageRes fres = (FrameCollageRes) frmCollageScrollBarAdapter.getItem(pos);
                            if (listener != null)
                                listener.onFrameCollageStyleChange(fres);
                        }
                    }
                }
            }
        });
    }

    /**
     * Follows the same steps as setFrmCollageAdapter, but the manager is fixed to BorderType.NINE
     * and needs no photo count.
     */
    private void setBorderAdapter() {

        if (mBorderManager == null) {
            mBorderManager = new FrameBorderManager(getContext(), FrameBorderRes.BorderType.NINE);
        }
        int count = mBorderManager.getCount();

        WBRes[] ress = new WBRes[count];
        for (int i = 0; i < count; i++) {
            ress[i] = mBorderManager.getRes(i);
        }

        if (borderScrollBarAdapter != null) {
            borderScrollBarAdapter.dispose();
        }
        borderScrollBarAdapter = null;
        borderScrollBarAdapter = new WBScrollBarArrayAdapter(getContext(), ress);
        borderScrollBarAdapter.setImageBorderViewLayout(60, 52, 52);

        frame_hrzList.setAdapter(borderScrollBarAdapter);
        frame_hrzList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
                if (borderScrollBarAdapter != null) {
                    if (borderScrollBarAdapter.getCount() > 0) {
                        if (pos >= 0) {
                            borderScrollBarAdapter.setSelectPosition(pos);
                            FrameBorderRes fres = (FrameBorderRes) borderScrollBarAdapter.getItem(pos);
                            if (listener != null)
                                listener.onFrameBorderStyleChange(fres);
                        }
                    }
                }
            }
        });
    }

    /**
     * Releases the border side and the shape side. Each list drops its adapter before the adapter
     * is disposed.
     */
    public void dispose() {
        if (mBorderManager != null) {
            mBorderManager = null;
        }

        if (frame_hrzList != null) {
            frame_hrzList.setAdapter(null);
            frame_hrzList = null;
        }
        if (borderScrollBarAdapter != null) {
            borderScrollBarAdapter.dispose();
        }
        borderScrollBarAdapter = null;
        mFrmCollageResManager = null;
        shape_hrzList.setAdapter(null);
        if (frmCollageScrollBarAdapter != null) {
            frmCollageScrollBarAdapter.dispose();
        }
        frmCollageScrollBarAdapter = null;
    }

    /**
     * Returning false leaves every key event unhandled here, so the caller can process it.
     */
    @Override
    public boolean onMyKeyDown(int keyCode, KeyEvent event) {
        return false;
    }
}
