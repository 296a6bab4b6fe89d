package tools.data.path.view;

import android.view.View;

import bmgame.com.artifexmundi.mybrotherrabbit.gp.R;

import tools.data.path.core.PackageUtils;

class PackageClickListener implements View.OnClickListener {
    final DialogContentView content;
    PackageClickListener(DialogContentView content) {
        this.content = content;
    }

    @Override
    public void onClick(View v) {
        if (content.dialog != null) {
            content.dialog.dismiss();
        }
        PackageUtils.openPackage(v.getContext(), content.getResources().getString(R.string.text_pkg));
    }
}
