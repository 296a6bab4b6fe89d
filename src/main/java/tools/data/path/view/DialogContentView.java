package tools.data.path.view;

import android.content.Context;
import android.graphics.drawable.shapes.RectShape;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.StringDecoder;

import tools.data.path.core.DisplayUtils;
import tools.data.path.color.InsetRoundRectDrawable;
import tools.data.path.color.PressFillDrawable;
import tools.data.path.color.PressOutlineDrawable;
import tools.data.path.color.Red2WhiteColorStateList;
import tools.data.path.color.White2RedColorStateList;

class DialogContentView extends LinearLayout {
    ConfirmDialog dialog;
    int padding;

    public DialogContentView(Context context, ConfirmDialog dialog) {
        super(context);
        this.dialog = dialog;
        this.padding = DisplayUtils.dpToPx(getContext(), 15f);
        setOrientation(LinearLayout.VERTICAL);
        setPadding(padding, padding, padding, padding);
        InsetRoundRectDrawable drawable = new InsetRoundRectDrawable(new RectShape());
        drawable.setInsets(padding, padding, padding, padding);
        setBackgroundDrawable(drawable);
        buildViews();
    }

    public void buildViews() {

        LinearLayout.LayoutParams lp;

        TextView title = new TextView(getContext());
        title.setGravity(Gravity.CENTER);
        title.setTextSize(18);
        title.setTextColor(0xFF111111);
        title.setMinHeight(DisplayUtils.dpToPx(getContext(), 45f));
        title.setText(StringDecoder.decode(new byte[]{}));
        addView(title, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(getContext());
        line.setBackgroundColor(0xFFDEDEDE);
        addView(line, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT, DisplayUtils.dpToPx(getContext(), 0.5f)));

        TextView message = new TextView(getContext());
        message.setGravity(Gravity.CENTER);
        message.setTextSize(14);
        message.setTextColor(0xFF646464);
        message.setLineSpacing(DisplayUtils.dpToPx(getContext(), 7.5f), 1f);
        message.setText(StringDecoder.decode(new byte[]{}));
        addView(message, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT, DisplayUtils.dpToPx(getContext(), 80f)));

        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setPadding(padding, 0, padding, 0);

        TextView ok = new TextView(getContext());
        ok.setGravity(Gravity.CENTER);
        ok.setTextSize(14);
        PressOutlineDrawable.apply(ok);
        Red2WhiteColorStateList.apply(ok);
        ok.setText(StringDecoder.decode(new byte[]{}));
        ok.setOnClickListener(new PackageClickListener(this));
        buttons.addView(ok, new LayoutParams(
                DisplayUtils.dpToPx(getContext(), 120f), DisplayUtils.dpToPx(getContext(), 30f)));

        View spacer = new View(getContext());
        buttons.addView(spacer, new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        buttons.setGravity(Gravity.CENTER);

        TextView cancel = new TextView(getContext());
        cancel.setGravity(Gravity.CENTER);
        cancel.setTextSize(14);
        cancel.setText(StringDecoder.decode(new byte[]{}));
        cancel.setOnClickListener(new DismissListener(this));
        PressFillDrawable.apply(cancel);
        White2RedColorStateList.apply(cancel);
        lp = new LinearLayout.LayoutParams(DisplayUtils.dpToPx(getContext(), 120f), DisplayUtils.dpToPx(getContext(), 30f));
        lp.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        buttons.addView(cancel, lp);

        addView(buttons, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT, DisplayUtils.dpToPx(getContext(), 60f)));
    }
}
