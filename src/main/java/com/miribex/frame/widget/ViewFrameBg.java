/*
 * Offers a horizontal strip of background choices and reports the user's pick to one listener. A
 * tap on the strip runs one of three paths, chosen by the item's position. Position 0 reports no
 * background. Positions 1 and 2 open a color or gradient dialog, each built on first use.
 * Positions 3 to 8 open an image panel inside layout_pager, filled by an ImageManager of a
 * matching type. The last reported color is kept in defaultColor so the color dialog reopens on
 * it. The host forwards key presses through onMyKeyDown so an open panel can be closed, and calls
 * dispose when finished.
 */
package com.miribex.frame.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.miribex.stylephotocollage.manager.resource.background.mg.ImageManager;
import com.miribex.stylephotocollage.widget.OnKeyDownViewAction;
import com.redniz.snapcamphoto.R;

import org.aurona.lib.resource.WBImageRes;
import org.aurona.lib.resource.WBRes;
import org.aurona.lib.resource.widget.WBHorizontalListView;
import org.aurona.lib.resource.widget.WBScrollBarArrayAdapter;
import org.aurona.lib.widget.colorgradient.ColorGradientDialogView;
import org.aurona.lib.widget.colorpicker.ColorPickerDialogView;
import org.aurona.lib.widget.listener.OnColorChangedListener;

/**
 * Acts as the strip's item click listener and as a key-down target, so the host can route key
 * presses into it.
 */
public class ViewFrameBg extends FrameLayout implements AdapterView.OnItemClickListener, OnKeyDownViewAction {
	/**
	 * Single receiver of every choice; each call site checks it for null, so with no listener set
	 * the choices are still made but reported nowhere.
	 */
	private OnFrameBgSeletorListener mListener;

	public interface OnFrameBgSeletorListener {
		public void onNoneClicked();

		public void onColorChange(int color);

		public void onImageBgChange(WBRes res);

		public void onFrameSelectorChange(WBRes res);

		public void onGradientColorChange(Drawable gradient);
	}

	public void setOnFrameBgSeletorListener(OnFrameBgSeletorListener listener) {
		mListener = listener;
	}

	private FrameLayout layout_pager;

	/**
	 * The layout is inflated into this view before any lookup, since findViewById only searches
	 * attached children; the adapter is built last because it needs mBgList.
	 */
	public ViewFrameBg(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_frame_bg, this, true);
		layout_pager = (FrameLayout) findViewById(org.aurona.lib.text.R.id.layout_pager);

		mBgList = (WBHorizontalListView) findViewById(R.id.bgList);
		setBgGroupAdapter();
	}

	/**
	 * Starting color of the picker dialog; white until a color is reported or set.
	 */
	private int defaultColor = Color.WHITE;

	/**
	 * Records the color used to seed the picker dialog; no super call is made, so the view's own
	 * background is left as it is.
	 */
	public void setBackgroundColor(int color) {
		defaultColor = color;
	}

	private WBHorizontalListView mBgList;
	WBScrollBarArrayAdapter scrollBarAdapter;




	/**
	 * Builds the nine entries whose order in resArray fixes the positions that onItemClick
	 * switches on; the first two icons come from drawable resources, the rest from asset files
	 * under bg/total.
	 */
	private void setBgGroupAdapter() {

		WBImageRes resNon = new WBImageRes();
		resNon.setName("resNone");
		resNon.setIconType(WBRes.LocationType.RES);
		resNon.setIconID(R.drawable.bj_1);
		resNon.setIconFileName("");
		resNon.setImageType(WBRes.LocationType.ASSERT);

		WBImageRes resColorPick = new WBImageRes();
		resColorPick.setName("resColorPick");
		resColorPick.setIconType(WBRes.LocationType.RES);
		resColorPick.setIconID(R.drawable.bj_2);
		resColorPick.setIconFileName("");
		resColorPick.setImageType(WBRes.LocationType.ASSERT);
		WBImageRes resGradient = new WBImageRes();
		resGradient.setName("resImgBg");
		resGradient.setIconType(WBRes.LocationType.ASSERT);
		resGradient.setIconFileName("bg/total/gradient.png");
		resGradient.setImageType(WBRes.LocationType.ASSERT);


		WBImageRes resImgDot = new WBImageRes();
		resImgDot.setName("resImgBg");
		resImgDot.setIconType(WBRes.LocationType.ASSERT);
		resImgDot.setIconFileName("bg/total/dot.png");
		resImgDot.setImageType(WBRes.LocationType.ASSERT);

		WBImageRes resImgLine = new WBImageRes();
		resImgLine.setName("resImgLine");
		resImgLine.setIconType(WBRes.LocationType.ASSERT);
		resImgLine.setIconFileName("bg/total/line.png");
		resImgLine.setImageType(WBRes.LocationType.ASSERT);
		WBImageRes resImgSimple = new WBImageRes();
		resImgSimple.setName("resImgSimple");
		resImgSimple.setIconType(WBRes.LocationType.ASSERT);
		resImgSimple.setIconFileName("bg/total/simple.png");
		resImgSimple.setImageType(WBRes.LocationType.ASSERT);


		WBImageRes resImgGrid = new WBImageRes();
		resImgGrid.setName("resImgGrid");
		resImgGrid.setIconType(WBRes.LocationType.ASSERT);
		resImgGrid.setIconFileName("bg/total/grid.png");
		resImgGrid.setImageType(WBRes.LocationType.ASSERT);

		WBImageRes resImgGraph = new WBImageRes();
		resImgGraph.setName("resImgGraph");
		resImgGraph.setIconType(WBRes.LocationType.ASSERT);
		resImgGraph.setIconFileName("bg/total/graph.png");
		resImgGraph.setImageType(WBRes.LocationType.ASSERT);


		WBImageRes resImgTexture = new WBImageRes();
		resImgTexture.setName("resImgTexture");
		resImgTexture.setIconType(WBRes.LocationType.ASSERT);
		resImgTexture.setIconFileName("bg/total/texture.png");
		resImgTexture.setImageType(WBRes.LocationType.ASSERT);



		// Reordering this array shifts every position handled in onItemClick, so both must change
		// together.
		WBRes[] resArray = new WBRes[] { resNon, resColorPick, resGradient, resImgDot, resImgLine, resImgSimple,resImgGrid,resImgGraph,resImgTexture};
		// A previous adapter is disposed before it is replaced so it can release what it holds.
		if (scrollBarAdapter != null) {
			scrollBarAdapter.dispose();
		}
		scrollBarAdapter = null;
		scrollBarAdapter = new WBScrollBarArrayAdapter(getContext(), resArray);
		mBgList.setAdapter(scrollBarAdapter);
		mBgList.setOnItemClickListener(this);

	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int pos, long id) {
		// The tapped item is marked selected before acting, so the highlight moves even when a
		// dialog or panel opens.
		scrollBarAdapter.setSelectPosition(pos);

		if (pos == 0) {
			onNoneClicked();
		}
		if (pos == 1) {
			onColorPickDialog();

		}
		if (pos == 2) {
			onGradientPickDialog();
		}
		// image background types understood by ImageManager
		if (pos == 3) {
			onImageBgClicked(65282);

		}
		// For example, a tap on position 4, the line entry, passes 65285 to onImageBgClicked.
		if (pos == 4) {
			onImageBgClicked(65285);

		}
		if (pos == 5) {
			onImageBgClicked(65283);

		}
		if (pos == 6) {
			onImageBgClicked(65281);

		}
		if (pos == 7) {
			onImageBgClicked(65284);

		}
		if (pos == 8) {
			onImageBgClicked(65286);

		}
	}
	/**
	 * 无效果处理
	 */
	protected void onNoneClicked() {
		if(mListener != null){
			mListener.onNoneClicked();
		}
	}

	/**
	 * 显示颜色框
	 */
	AlertDialog colorPickerDialog;

	ColorPickerDialogView colorPickerView;

	/**
	 * The dialog is built on first use and reused after that; on later opens the picker is reset
	 * to defaultColor, which the color listener updates, so it starts from the last reported
	 * color.
	 */
	protected void onColorPickDialog() {
		if (colorPickerDialog == null) {
			colorPickerView = new ColorPickerDialogView(getContext(), defaultColor);
			colorPickerView.setOnColorChangedListener(new OnColorChangedListener() {
				public void onColorChanged(int color) {
					// Storing the color first keeps the next opening of the dialog on this value.
					setBackgroundColor(color);
					if (mListener != null) {
						mListener.onColorChange(color);
					}
				}
			});

			colorPickerView.setAlphaSliderVisible(false);
			colorPickerView.setHexValueEnabled(false);
			colorPickerDialog = new AlertDialog.Builder(getContext()).setTitle(null).setView(colorPickerView)
					.setPositiveButton(org.aurona.lib.text.R.string.alert_dialog_ok, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							// OK hands confirmation to the picker view; cancel only closes the
							// dialog.
							colorPickerView.onOKClick();
						}
					}).setNegativeButton(org.aurona.lib.text.R.string.alert_dialog_cancel, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							/* User clicked cancel */
						}
					}).create();
		} else {
			colorPickerView.setColor(defaultColor);
		}

		colorPickerDialog.show();
	}

	AlertDialog colorGradientDialog;

	ColorGradientDialogView colorGradientView;

	/**
	 * Built once with start and end colors from resources; later opens call updateGradient on the
	 * kept view instead of making a new one.
	 */
	protected void onGradientPickDialog() {
		if (colorGradientDialog == null) {
			colorGradientView = new ColorGradientDialogView(getContext(), new int[] {
					getResources().getColor(R.color.gradient_start_color), getResources().getColor(R.color.gradient_end_color) });

			colorGradientDialog = new AlertDialog.Builder(getContext()).setTitle(null).setView(colorGradientView)
					.setPositiveButton(org.aurona.lib.text.R.string.alert_dialog_ok, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							if (mListener != null) {
								// The drawable is read from the view only when OK is pressed, so
								// cancelling leaves the listener uncalled.
								mListener.onGradientColorChange(colorGradientView.getGradientDrawable());
							}
						}
					}).setNegativeButton(org.aurona.lib.text.R.string.alert_dialog_cancel, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							/* User clicked cancel */
						}
					}).create();
		} else {
			colorGradientView.updateGradient();
		}

		colorGradientDialog.show();
	}


	private ViewFrameImageBg mViewTplImageBg;


	/**
	 * 选择背景的交互
	 */
	protected void onImageBgClicked(int type) {
		// The type takes effect only when the panel is created; while a panel is showing, further
		// calls leave it unchanged.
		if (mViewTplImageBg == null) {
			mViewTplImageBg = new ViewFrameImageBg(getContext(), null);
			// A new ImageManager for the given type feeds the panel's list.
			ImageManager mImageManager = new ImageManager(getContext(),type);
			mViewTplImageBg.setBgImageManager(mImageManager);
			mViewTplImageBg.setOnFrameImageBgSeletorListener(new ViewFrameImageBg.OnFrameImageBgSeletorListener() {
				@Override
				public void onFrameImageBgChange(WBRes res) {
					// Copies the pick into a fresh WBImageRes: always the name, and the image and
					// icon file names only when their location type is ASSERT. The cast below
					// expects the panel to report WBImageRes instances.
					WBImageRes t_res = new WBImageRes();
					t_res.setName(res.getName());
					WBImageRes img_res = (WBImageRes) res;
					if (img_res.getImageType() == WBRes.LocationType.ASSERT) {
						t_res.setImageType(WBRes.LocationType.ASSERT);
						t_res.setImageFileName(img_res.getImageFileName());
					}
					if (img_res.getIconType() == WBRes.LocationType.ASSERT) {
						t_res.setIconType(WBRes.LocationType.ASSERT);
						t_res.setIconFileName(img_res.getIconFileName());
					}
					if (mListener != null) {
						mListener.onImageBgChange(t_res);
					}
				}

				@Override
				public void onFrameImageBgCancel() {
					// Removing the panel and clearing the field lets the next image tap build a
					// new one.
					layout_pager.removeView(mViewTplImageBg);
					mViewTplImageBg = null;
				}
			});

			layout_pager.addView(mViewTplImageBg);
		}
	}

	@Override
	public boolean onMyKeyDown(int keyCode, KeyEvent event) {
		// Returns true only when an image panel was open and has just been removed, telling the
		// caller the key was handled; otherwise returns false.
		boolean isDelView = false;
		if (mViewTplImageBg != null) {
			layout_pager.removeView(mViewTplImageBg);
			mViewTplImageBg = null;
			isDelView = true;
		}

		return isDelView;
	}

	/**
	 * Releases the panel, detaches and drops the list, and disposes the adapter; mBgList is null
	 * afterwards, so setBgGroupAdapter cannot run again.
	 */
	public void dispose() {
		if (mViewTplImageBg != null) {
			mViewTplImageBg.dispose();
		}

		if (mBgList != null) {
			mBgList.setAdapter(null);
			mBgList = null;
		}
		if (scrollBarAdapter != null) {
			scrollBarAdapter.dispose();
		}
		scrollBarAdapter = null;
	}

}
