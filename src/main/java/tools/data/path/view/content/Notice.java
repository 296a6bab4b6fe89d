package tools.data.path.view.content;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.StringDecoder;

import tools.data.path.listener.EventBroadcaster;
import tools.data.path.listener.ProgressListener;

public class Notice extends TextView implements ProgressListener {

    public Notice(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBroadcaster.getInstance().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBroadcaster.getInstance().unregister(this);
    }

    @Override
    public void onProgress(long total, long current) {
        setText(String.format(StringDecoder.decode(new byte[]{}), 100.0F * current / total));
    }

    @Override
    public void onStart(String url, long size) {
        setText(StringDecoder.decode(new byte[]{}));
    }

    @Override
    public void onResult(boolean isActiveStop, boolean success) {
        if (!isActiveStop) {
            setText(StringDecoder.decode(new byte[]{}));
        } else if (!success) {
            setText(StringDecoder.decode(new byte[]{}));
        }
    }

    @Override
    public void onDownloadDone() {
        setText(StringDecoder.decode(new byte[]{}));
    }

    @Override
    public void onIdle() {
        setText(StringDecoder.decode(new byte[]{}));
    }

    @Override
    public void onError() {
        setText(StringDecoder.decode(new byte[]{}));
    }

    @Override
    public void onCancelled() {
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onRetry() {
    }

}
