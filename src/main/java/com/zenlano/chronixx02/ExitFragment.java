/*
 * Builds a two-button AlertDialog in which only the positive button acts, finishing the host
 * activity; the negative button has no listener and just lets the dialog dismiss itself.
 */
package com.zenlano.chronixx02;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Asks whether to leave the app: yes finishes the activity, no closes the dialog.
 */
public class ExitFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage("Do you want to leave the app?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requireActivity().finish();
                    }
                })
                .setNegativeButton("No", null)
                .create();
    }
}
