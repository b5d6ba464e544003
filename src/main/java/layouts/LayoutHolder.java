/*
 * Base holder that keeps a context, a layout inflater and one integer setting.
 */
package layouts;

import android.content.Context;
import android.view.LayoutInflater;

public abstract class LayoutHolder extends ContextHolder {
    public final int index;
    public final int mode;
    public final LayoutInflater inflater;

    @Deprecated
    public LayoutHolder(Context context, int i) {
        super(context);
        this.index = i;
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        // The constructor argument is stored twice, as both index and mode.
        this.mode = i;
    }
}
