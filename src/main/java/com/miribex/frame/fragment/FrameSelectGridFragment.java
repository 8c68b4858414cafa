/*
 * Shows one page of frame icons in a grid and reports taps to a listener. The page, mode, ratio,
 * border resource and selected name are set first, by the constructor or by getInstance.
 * onCreateView then hands them to a FrameSelectGridAdapter, which supplies the grid's items. Each
 * tap passes the tapped WBImageRes, this fragment's page and the position to the listener. When
 * the fragment is destroyed, the adapter is told to clear its data.
 */
package com.miribex.frame.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.miribex.frame.resource.FrameBorderRes;
import com.miribex.frame.resource.adapter.FrameSelectGridAdapter;
import com.redniz.snapcamphoto.R;

import org.aurona.lib.resource.WBImageRes;

@SuppressLint("ValidFragment")
public class FrameSelectGridFragment extends Fragment {

	private OnFrameIconItemClickListener listener;

	private GridView mGridView;

	private int mCurrPage;
	private int mMode;
	private int mRatio = 1;
	private FrameBorderRes mBgRes;
	private String mSelectedName = null;

	private FrameSelectGridAdapter mAdapter;

	/**
	 * Android recreates fragments through a public no-argument constructor, and the fields then
	 * keep their defaults.
	 */
	public FrameSelectGridFragment() {
	}

	@SuppressLint("ValidFragment")
	public FrameSelectGridFragment(int page, int mode, int ratio,
			FrameBorderRes bgRes, String selectedName) {
		this.mCurrPage = page;
		this.mMode = mode;
		this.mRatio = ratio;
		this.mBgRes = bgRes;
		this.mSelectedName = selectedName;
	}

	public static FrameSelectGridFragment getInstance(final int page,
			final int mode, final int ratio, final FrameBorderRes bgRes,
			final String selectedName) {
		FrameSelectGridFragment mFragment = new FrameSelectGridFragment();
		mFragment.mCurrPage = page;
		mFragment.mMode = mode;
		mFragment.mRatio = ratio;
		mFragment.mBgRes = bgRes;
		mFragment.mSelectedName = selectedName;
		return mFragment;
	}

	public interface OnFrameIconItemClickListener {
		void onFrameIconItemClick(WBImageRes resImage, int currPage,
				int currPosition);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.frame_grid_fragment, container,
				false);

		mGridView = (GridView) v.findViewById(R.id.gridView);

		mAdapter = new FrameSelectGridAdapter();
		// The context, border resource and selected name go to the adapter before initData is
		// called with the page and mode.
		mAdapter.setContext(getActivity(), mBgRes, mSelectedName);
		mAdapter.initData(mCurrPage, mMode);

		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int pos,
					long id) {
				// The cast expects every adapter item to be a WBImageRes.
				WBImageRes iconRes = (WBImageRes) mAdapter.getItem(pos);

				// If no listener is set, taps are ignored.
				if (listener != null) {
					listener.onFrameIconItemClick(iconRes, mCurrPage, pos);
				}
			}
		});

		mGridView.setAdapter(mAdapter);
		return v;
	}

	public void setOnFrameIconItemClickListener(
			OnFrameIconItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onDestroy() {
		clearBitmapMemory();
		super.onDestroy();
	}

	/**
	 * 回收掉bitmap，释放内存
	 */
	public void clearBitmapMemory() {
		// mAdapter is still null if onCreateView never ran, for example when the fragment is
		// destroyed before its view is made.
		if (mAdapter != null) {
			mAdapter.clearAll();
		}
	}
}
