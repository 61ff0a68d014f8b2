package common;

import android.widget.Toast;

import com.zenreria.zdzq.App;

/** Short toasts through the application context, so any screen (or none) can show one. */
public class ToastUtil {

    public static void show(String text) {
        Toast.makeText(App.getInstance(), text, Toast.LENGTH_SHORT).show();
    }
}
