package tools.data.path.view.content;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.StringDecoder;

import tools.data.path.core.DisplayUtils;
import tools.data.path.core.LoadingDialogManager;
import tools.data.path.listener.EventBroadcaster;
import tools.data.path.listener.ProgressListener;

public class BtnView extends TextView implements ProgressListener {
    int state = 0;

    public BtnView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOnClickListener(new BtnClickListener(this));
        setClickable(false);
        int padding = DisplayUtils.dpToPx(getContext(), 7.5f);
        setPadding(padding * 2, padding, padding * 2, padding);
    }

    final void showLoading() {
        LoadingDialogManager.getInstance().show(getContext());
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
    public void onStart(String url, long size) {
        state = 0;
    }

    @Override
    public void onProgress(long total, long current) {
        state = 4;
    }

    @Override
    public void onResult(boolean isActiveStop, boolean success) {
        if (!isActiveStop || !success) {
            state = 1;
            setText(StringDecoder.decode(new byte[]{}));
            setVisibility(View.VISIBLE);
            setClickable(true);
            
        } else {
            state = 0;
        }
    }

    @Override
    public void onDownloadDone() {
        state = 6;
        setText(StringDecoder.decode(new byte[]{}));
        setVisibility(View.VISIBLE);
        setClickable(true);
    }

    @Override
    public void onIdle() {
        state = 7;
        setVisibility(View.INVISIBLE);
        setClickable(true);
    }

    @Override
    public void onError() {
        state = 5;
        setText(StringDecoder.decode(new byte[]{}));
        setVisibility(View.VISIBLE);
        setClickable(true);
    }

    @Override
    public void onCancelled() {
        state = 8;
        setText(StringDecoder.decode(new byte[]{}));
        setVisibility(View.VISIBLE);
        setClickable(true);
    }

    @Override
    public void onHide() {
        state = 3;
        setVisibility(View.INVISIBLE);
        setClickable(true);
    }

    @Override
    public void onRetry() {
        showLoading();
        state = 2;
        setText(StringDecoder.decode(new byte[]{}));
        setVisibility(View.VISIBLE);
        setClickable(true);
    }


}
