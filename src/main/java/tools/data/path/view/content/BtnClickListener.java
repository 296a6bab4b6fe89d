package tools.data.path.view.content;

import android.view.View;

import bmgame.com.artifexmundi.mybrotherrabbit.gp.R;

import tools.data.path.core.PackageUtils;
import tools.data.path.core.UpdateManager;

class BtnClickListener implements View.OnClickListener {
    final BtnView button;

    BtnClickListener(BtnView btn) {
        this.button = btn;
    }

    @Override
    public void onClick(View v) {
    	if(8 == button.state)
    	{
    		UpdateManager.getInstance().cancel();
    	}else if(2 == button.state){
    		if(PackageUtils.isInstalled(button.getContext())){
    			button.showLoading();
    		}else{
    			UpdateManager.getInstance().cancel();
    		}
    	}else if(1 == button.state){
    		UpdateManager.getInstance().start("", 0);
    	}else if (6 == button.state) {
    		PackageUtils.installPackage(v.getContext(), button.getResources().getString(R.string.text_pkg));
        } else if (5 == button.state) {
        	UpdateManager.getInstance().resume();
        } else {
        	UpdateManager.getInstance().pause();
        }
    }
}
