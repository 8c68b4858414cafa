/*
 * Picks a single photo from the gallery or the camera and forwards its uri to the next screen. The
 * StartType extra selects SnapPicMainActivity or SquareActivity, and this selector finishes after
 * forwarding. Every selection and camera callback goes through startSquareActivity, which does
 * nothing for a null uri. onActivityResult maps request code 1 to a picked image and code 2 to a
 * camera capture.
 */
package com.miribex.stylephotocollage.square;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import com.miribex.instaboxsnap.snappic.activity.SnapPicMainActivity;
import com.miribex.libcollage.R;

import java.io.File;

import org.aurona.lib.io.CameraTakenUri;
import org.aurona.lib.service.MediaItem;
import org.aurona.lib.sysphotoselector.SinglePhotoSelectorActivity;

public class SquarePhotoSelectorActivity extends SinglePhotoSelectorActivity {

    static String TAG = "SquareMakerSquare";

    /**
     * Intent extra key for the selected picture
     */
    public static final String SELECTPICTUREPATH = "SelectPicturePath";
    public static final String SELECTPICTUREPATH2 = "SelectPicturePath2";
    
    Uri photoUri = null;

    /**
     * Read from the StartType extra with default 0; only STARTSNAP (2) routes to
     * SnapPicMainActivity, and any other value goes to SquareActivity.
     */
    public int startType;
    public static final int STARTSNAP = 2;
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDirListHideIconVisible(true);
        startType = 0;
        startType = getIntent().getIntExtra("StartType", 0);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void startSquareActivity(Uri uri){
        // A null uri leaves the selector open with no message.
        if (uri != null) {
        	if(startType == STARTSNAP){
        		Intent intent = new Intent(SquarePhotoSelectorActivity.this,SnapPicMainActivity.class);
	            intent.putExtra("SelectPicturePath",uri);
	            startActivity(intent);
	            finish();
        	}else{
	            Intent intent = new Intent(SquarePhotoSelectorActivity.this,SquareActivity.class);
	            intent.putExtra("SelectPicturePath",uri);
	            startActivity(intent);
	            finish();
        	}
        }
    }
    @Override
    public void onCameraTakePictureFinish(Uri uri) {
    	startSquareActivity(uri);
     }

    @Override
    public void onCameraTakePictureException(String errStr) {
        Toast.makeText(this, errStr, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSelectPictureFinish(Uri uri) {
    	startSquareActivity(uri);
    }

    /**
     * Overload that also receives the MediaItem; it ignores it and forwards only the uri.
     */
    public void onSelectPictureFinish(Uri uri, MediaItem mi) {
    	startSquareActivity(uri);
    }
    
    @Override
    public void onSelectPictureException(String errStr) {
    }
    
    @Override
    public void pictureSelected(Uri uri) {
    	startSquareActivity(uri);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK) // 失败时直接返回
            return;
        String errStr;
        Uri uri ;
        
        switch (requestCode) {
            case 1:
                 // Uses the returned data uri first, then tries the camera extras when the uri is
                 // missing but extras exist.
                 uri = data.getData();
                if (uri == null && data.getExtras() != null) {
                    uri = CameraTakenUri.uriFromCamera(data);
                }
                if (uri == null) {
                    errStr = getResources().getString(R.string.take_pic_fail);
                   onSelectPictureException(errStr);
                } else
                   onSelectPictureFinish(uri);
                break;
            case 2:
            	 // The camera result is read from a fixed file, .tmpb/capture.jpg under the
            	 // external storage root, or from the result's extras when that file is missing.
            	 File file = new File(Environment.getExternalStorageDirectory().getPath()
                         + "/.tmpb/capture.jpg");
            	 Uri tempUri = file.exists() ? Uri.fromFile(file) : null;
                if (tempUri != null){ 
                    uri = tempUri;
                    onCameraTakePictureFinish(uri);}
                else if (data != null && data.getExtras() != null) {
                    uri = CameraTakenUri.uriFromCamera(data);
                    onCameraTakePictureFinish(uri);
                } else {
                    errStr = getResources().getString(R.string.pic_not_exist);
                    onCameraTakePictureException(errStr);
                }
                break;

            default:
                break;
        }
    }
    
    @Override
    public void OnSelectDictoryClicked() {
    	super.OnSelectDictoryClicked();
    }
}
