/*
 * Builds a one-button DialogFragment whose content comes only from its arguments Bundle.
 * DialogBuilder writes the package name, title, message and three colours under the keys below,
 * build() attaches that Bundle, and onCreateView reads it back each time the view is created.
 * Because the values sit in the arguments rather than in fields, they are still there when the
 * framework recreates the fragment.
 */
package dialog;

import android.app.DialogFragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shader.mod.mcpe.pack.R;

/**
 * A plain dialog: title and message on the body colour, the title in the primary colour, and one
 * button that opens the store page of the package and closes the dialog.
 */
public class DialogHelper extends DialogFragment {
    /**
     * Bundle keys shared by the builder, which writes them, and onCreateView, which reads them, so
     * both sides always agree on the names.
     */
    private static final String PACKAGE = "package";
    private static final String TITLE = "title";
    private static final String MESSAGE = "message";
    private static final String PRIMARY_COLOR = "primaryColor";
    private static final String BODY_COLOR = "bodyColor";
    private static final String BUTTON_COLOR = "buttonColor";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assumes the fragment came from DialogBuilder.build(), which always sets the arguments.
        Bundle args = getArguments();
        View body = inflater.inflate(R.layout.dialog_plain, container, false);
        // A colour the builder never set reads as 0, which is fully transparent, and a missing
        // message reads as null.
        body.setBackgroundColor(args.getInt(BODY_COLOR));
        TextView title = body.findViewById(R.id.dialogTitle);
        title.setText(args.getString(TITLE));
        title.setTextColor(args.getInt(PRIMARY_COLOR));
        ((TextView) body.findViewById(R.id.dialogMessage)).setText(args.getString(MESSAGE));
        View button = body.findViewById(R.id.dialogButton);
        button.setBackgroundColor(args.getInt(BUTTON_COLOR));
        button.setOnClickListener(view -> {
            // startActivity here belongs to the fragment and needs it still attached, which is why
            // it runs before dismiss().
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + args.getString(PACKAGE))));
            dismiss();
        });
        return body;
    }

    public static class DialogBuilder {
        private final Bundle args = new Bundle();

        /**
         * Only the package name and title are required; each setter returns this so that calls can
         * be chained.
         */
        public DialogBuilder(String packageName, String title) {
            args.putString(PACKAGE, packageName);
            args.putString(TITLE, title);
        }

        public DialogBuilder setPrimaryColor(int color) {
            args.putInt(PRIMARY_COLOR, color);
            return this;
        }

        public DialogBuilder setBodyColor(int color) {
            args.putInt(BODY_COLOR, color);
            return this;
        }

        public DialogBuilder setMessage(String message) {
            args.putString(MESSAGE, message);
            return this;
        }

        public DialogBuilder setButtonColor(int color) {
            args.putInt(BUTTON_COLOR, color);
            return this;
        }

        public DialogHelper build() {
            DialogHelper dialog = new DialogHelper();
            dialog.setArguments(args);
            return dialog;
        }
    }
}
