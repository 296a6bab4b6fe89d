package tools.data.path.view.content;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

import bmgame.com.artifexmundi.mybrotherrabbit.gp.R;

import com.StringDecoder;

import tools.data.path.color.RotatableDrawable;
import tools.data.path.core.HandlerUtils;
import tools.data.path.listener.EventBroadcaster;
import tools.data.path.listener.ProgressListener;

public class CheckView extends TextView implements ProgressListener {
    private int type = 0;
    RotatableDrawable spinner = new RotatableDrawable();
    private Handler handler = new Handler();
    int angle = 0;

    public CheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        try{
        	type = Integer.parseInt(this.getContentDescription().toString());
        }catch(Exception ignore){}
        if(type == 0){
            setText(String.format(StringDecoder.decode(new byte[]{}), getResources().getString(R.string.text_min)));
        }else{
            setText(String.format(StringDecoder.decode(new byte[]{}), getResources().getString(R.string.text_str)));
        }
    }

    private void stopSpinner() {
        HandlerUtils.stop(handler);
    }

    final void startSpinner(long delay) {
        HandlerUtils.start(handler, new ProgressRunnable(this), delay);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBroadcaster.getInstance().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopSpinner();
        EventBroadcaster.getInstance().unregister(this);
    }

    @Override
    public void onProgress(long total, long current) {
    }

    @Override
    public void onStart(String url, long size) {
        spinner.setDrawable(getResources().getDrawable(R.drawable.progress));
        setCompoundDrawablesWithIntrinsicBounds(spinner, null, null, null);
        startSpinner(0);
    }

    @Override
    public void onResult(boolean isActiveStop, boolean success) {
        stopSpinner();
        if(type == 0){
            if (!isActiveStop) {
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.fail, 0, 0, 0);
            } else {
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.success, 0, 0, 0);
            }
        }
        if(1 == type){
            if (!success) {
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.fail, 0, 0, 0);
            } else {
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.success, 0, 0, 0);
            }
        }
    }

    @Override
    public void onDownloadDone() {
    }

    @Override
    public void onIdle() {
    }

    @Override
    public void onError() {
    }

    @Override
    public void onCancelled() {
    }

    @Override
    public void onHide() {
        stopSpinner();
    }

    @Override
    public void onRetry() {
    }
}
