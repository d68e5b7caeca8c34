/*
 * Helpers that drive Robolectric screens the way a user would. They follow the activity another
 * one has just started, read all visible text of an activity or dialog, tap inside the first row
 * of a list, and choose a value in a picker dialog. Each acts on the most recent started intent or
 * dialog, so it must be called right after the action that produced it.
 */
package com.fendevik.myzallsteel.take;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.fendevik.myzallsteel.Screens;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Test steps shared by the take-goods, invoice, lending, service and sign-off tests. */
public final class Steps {
    private Steps() {}

    /** Builds the activity the given one started last, with its intent. */
    public static Activity next(Activity from) throws ClassNotFoundException {
        // Takes the next started intent from the shadow's queue, so two calls after a single start
        // see different intents; if nothing was started the intent is null and the next line
        // throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    public static List<String> texts(Activity activity) {
        return Screens.texts(activity.getWindow().getDecorView());
    }

    public static List<String> texts(Dialog dialog) {
        return Screens.texts(dialog.getWindow().getDecorView());
    }

    /** Lays the list out and taps the view with the id in its first row (the row itself for 0). */
    public static void tapRow(RecyclerView list, int id) {
        // 720 px is 360dp at the xhdpi density the tests configure; the height spec 0 is
        // unspecified mode, and the layout that follows binds rows, so position 0 gets a holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 720, 2000);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
    }

    /** Picks the option at index in the picker dialog just shown. */
    public static void pick(int index) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The first NumberPicker found depth-first receives the index; if the dialog holds none,
        // find returns null and this line throws.
        find(dialog.getWindow().getDecorView(), NumberPicker.class).setValue(index);
        dialog.getWindow().getDecorView().findViewWithTag("submit").performClick();
    }

    /**
     * Pre-order depth-first search that checks the view itself and then each child in order,
     * returning the first match or null.
     */
    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
