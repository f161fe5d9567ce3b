/*
 * Shared DialogFragment superclass that adds no behaviour of its own.
 */
package com.minefen.errorhandling;

import androidx.fragment.app.DialogFragment;

public class BaseFragmentDialog extends DialogFragment {
}
