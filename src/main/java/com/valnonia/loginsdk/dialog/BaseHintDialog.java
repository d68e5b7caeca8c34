/*
 * Builds a centered hint dialog with an optional title, an optional message and up to two buttons.
 * Builder setters only store values. Each create() call then builds a new dialog. It either fills
 * the built-in base_dialog layout or wires listeners into a layout the caller supplied, attaches
 * that layout, and sizes the window. The dialog's own OnClickListener interface and onClick are
 * separate from the Builder's DialogInterface listeners. create() never registers the dialog as a
 * view click listener, so onClick runs only if the dialog is set as a listener on tv_ok or
 * tv_cancel.
 */
package com.valnonia.loginsdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.valnonia.loginsdk.R;

public class BaseHintDialog extends Dialog implements View.OnClickListener {
    /**
     * Receiver for the clicks that reach onClick; it is replaced by setOnClickListener.
     */
    private OnClickListener listener;
    public interface OnClickListener{
        void onPositive();
        void onNegative();
    }
    public BaseHintDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public BaseHintDialog(Context context) {
        // Uses the BaseHintDialogStyle theme, and Builder.create always builds dialogs through
        // this constructor.
        this(context, R.style.BaseHintDialogStyle);
    }

    @Override
    public void onClick(View v) {

        // Dispatches by view id: tv_ok maps to onPositive and tv_cancel to onNegative, and any
        // other id is ignored.
        if(v.getId() == R.id.tv_ok){
            listener.onPositive();
        }else if(v.getId() == R.id.tv_cancel){
            listener.onNegative();
        }
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }
    @Nullable
    private static WindowManager.LayoutParams initParams(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            final double over = 0.8;
            // The cast truncates: a 1080-pixel display gives 864, and a 1081-pixel display gives
            // 864.8, which becomes 864.
            int width = (int) (dialog.getContext().getResources().getDisplayMetrics().widthPixels * over);
            params.width = width;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            return params;
        }
        return null;
    }



    /**
     * Fluent setters record values only; nothing reaches a dialog until create(), which reads
     * whatever the fields hold at that moment.
     */
    public static class Builder {
        private String title;
        private String message;
        private BaseHintDialog dialog;
        /**
         * Passed to setCanceledOnTouchOutside; the default of false keeps outside taps from
         * dismissing the dialog.
         */
        private boolean cancel = false;
        private Context context;
        /**
         * Message size in sp; 0 keeps the size from the layout.
         */
        private int textSize = 0;
        private String positiveName;
        private DialogInterface.OnClickListener positiveListener;
        private String negativeName;
        private DialogInterface.OnClickListener negativeListener;
        /**
         * Passed to setCancelable; the default of true lets the back key cancel the dialog.
         */
        private boolean isCancelable = true;
        private LayoutInflater inflater;
        /**
         * When null, create() inflates and fills the default layout; setContainerView sets it to a
         * custom layout instead.
         */
        private View containerView;
        private int width;
        /**
         * 0 selects the default 80%-width sizing; any other value replaces only the window height,
         * in pixels or as a LayoutParams constant.
         */
        private int height;

        public Context getContext() {
            return context;
        }

        public Builder(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        @Nullable
        private WindowManager.LayoutParams setDialogHeight(Dialog dialog,int dialogHeight) {
            Window window = dialog.getWindow();
            if (window != null) {
                final WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.height = dialogHeight;
                return attributes;
            }
            return null;
        }
        /**
         * Null until create() has run; after that it holds the most recently built dialog.
         */
        public Dialog getDialog() {
            return dialog;
        }


        public BaseHintDialog create() {
            dialog = new BaseHintDialog(context);
            // Default-layout branch: a null title hides the title view, and a null button name
            // hides that button.
            if (containerView == null) {
                containerView = inflater.inflate(R.layout.base_dialog, null);
                if (title != null) {
                    ((TextView) containerView.findViewById(R.id.title)).setText(title);

                } else {
                    ((TextView) containerView.findViewById(R.id.title)).setVisibility(View.GONE);

                }
                if (message != null) {
                    ((TextView) containerView.findViewById(R.id.msg)).setText(message);

                }

                // The size applies only when both a message and a nonzero size are set; for
                // example, setTextSize(16) with a message gives 16sp message text.
                if (message != null && textSize != 0) {
                    ((TextView) containerView.findViewById(R.id.msg)).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

                }
                if (positiveName != null) {
                    TextView view = (TextView) containerView.findViewById(R.id.tv_ok);
                    view.setText(positiveName);
                    // A button with a name but no listener is still shown; no click handler is
                    // attached to it here.
                    if (positiveListener != null) {
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Passes the dialog and BUTTON_POSITIVE so one shared
                                // DialogInterface listener can tell the buttons apart; dismissing
                                // is left to the listener.
                                positiveListener.onClick(dialog, BUTTON_POSITIVE);
                            }
                        });
                    }
                } else {
                    containerView.findViewById(R.id.tv_ok).setVisibility(View.GONE);
                }

                if (negativeName != null) {
                    TextView view = (TextView) containerView.findViewById(R.id.tv_cancel);
                    view.setText(negativeName);
                    if (negativeListener != null) {
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                negativeListener.onClick(dialog, BUTTON_NEGATIVE);
                            }
                        });
                    }
                } else {
                    containerView.findViewById(R.id.tv_cancel).setVisibility(View.GONE);

                }


            } else {
                // Custom-layout branch: convert lets a Builder subclass bind its own views first,
                // and title, message, text size and button names are not applied here.
                convert(containerView, dialog);
                View okView = containerView.findViewById(R.id.tv_ok);
                // A custom layout may lack either id; a missing view or a missing listener skips
                // the wiring, and the button name plays no part.
                if (positiveListener != null && okView != null) {
                    okView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            positiveListener.onClick(dialog, BUTTON_POSITIVE);
                        }
                    });
                }
                View cancelView = containerView.findViewById(R.id.tv_cancel);
                if (negativeListener != null && cancelView != null) {
                    cancelView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            negativeListener.onClick(dialog, BUTTON_NEGATIVE);
                        }
                    });

                }

            }

            // The wrap-content params here only attach the view; the window attributes set below
            // decide the final size.
            dialog.addContentView(containerView, new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT));
            dialog.setCanceledOnTouchOutside(cancel);
            dialog.setCancelable(isCancelable);
            Window window = dialog.getWindow();
            // A transparent window background leaves only the content layout's own background
            // visible.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            // The two sizing modes exclude each other: a custom height keeps whatever width the
            // window already has, and without one the 80%-width centered sizing applies.
            if (height!=0){
                window.setAttributes(setDialogHeight(dialog,height));
            }else{
                window.setAttributes(initParams(dialog));
            }

            return dialog;
        }

        /**
         * Empty hook for Builder subclasses; create() calls it only in the custom-layout branch,
         * with the inflated container and the new dialog.
         */
        public void convert(View view, Dialog dialog) {

        }

        public Builder setMessage(int message) {
            // Resolves the string resource right away through the builder's context.
            this.message = context.getString(message);
            return this;
        }

        /**
         * In the default layout a null name hides the cancel button and the listener is never
         * attached; a custom layout gets the listener whatever the name.
         */
        public Builder setNegativeButton(String negative, DialogInterface.OnClickListener negativeListener) {
            this.negativeName = negative;
            this.negativeListener = negativeListener;

            return this;
        }

        public Builder setPositiveButton(String positive, DialogInterface.OnClickListener positiveListener) {
            this.positiveName = positive;
            this.positiveListener = positiveListener;
            return this;
        }


        public int getTextSize() {
            return textSize;
        }

        public Builder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder setTitle(int title) {
            this.title = context.getString(title);

            return this;
        }
        public Builder setMessage(String message) {
            this.message = message;

            return this;
        }


        public Builder setTitle(String title) {
            this.title = title;

            return this;
        }

        public Builder setCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            this.cancel = cancel;
            return this;
        }


        public Builder setContainerView(@LayoutRes int resId) {
            // Inflates immediately with no parent, so the resource's root layout params are not
            // applied; the next create() takes the custom-layout branch.
            containerView = inflater.inflate(resId, null);
            return this;
        }

        public Builder setContentView(View contentView) {
            return this;
        }

        /**
         * Stored for create(); 0 restores the default sizing.
         */
        public Builder setHeight(int dialogHeight) {
            this.height = dialogHeight;
            return this;
        }


    }
}
