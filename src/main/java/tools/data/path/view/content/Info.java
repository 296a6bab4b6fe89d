package tools.data.path.view.content;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.TextView;

import bmgame.com.artifexmundi.mybrotherrabbit.gp.R;

import com.StringDecoder;

import tools.data.path.core.DisplayUtils;
import tools.data.path.characterstyle.SizeAndColorSpan;

public class Info extends TextView {
    public Info(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInfo(getResources().getString(R.string.text_name), getResources().getString(R.string.text_version),
                getResources().getString(R.string.text_play_size));
    }

    public void setInfo(String name, String version, String size) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(name);
        ssb.append("\n");
        SizeAndColorSpan span = new SizeAndColorSpan(DisplayUtils.dpToPx(getContext(), 14f),
                getResources().getColor(android.R.color.white));
        SpannableStringBuilder detail = new SpannableStringBuilder();
        detail.append(StringDecoder.decode(new byte[]{}));
        detail.append(version);
        detail.append("    ");
        detail.append(StringDecoder.decode(new byte[]{}));
        detail.append(size);
        detail.setSpan(span, 0, detail.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ssb.append(detail);
        setText(ssb);
    }
}
