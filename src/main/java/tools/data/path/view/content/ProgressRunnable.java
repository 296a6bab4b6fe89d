package tools.data.path.view.content;

class ProgressRunnable implements Runnable {

    final CheckView view;

    ProgressRunnable(CheckView view) {
        this.view = view;
    }

    @Override
    public void run() {
        try {
            view.spinner.rotate(view.angle);
            view.angle += 10;
            view.angle = view.angle % 360;
            view.startSpinner(10);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
