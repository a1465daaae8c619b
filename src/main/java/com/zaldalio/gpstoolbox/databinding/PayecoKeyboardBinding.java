/*
 * Binds the views of the payeco_keyboard layout to twenty-eight typed public fields: three
 * RadioButtons, one RadioGroup, thirteen Buttons, nine LinearLayouts and two RelativeLayouts.
 * Either inflate overload inflates the layout and passes its root to bind. bind looks up
 * twenty-seven children by id in a fixed order and throws on the first one that is missing. The
 * root itself fills two slots, rootView and payecoKeyboardLayout, so both refer to the same
 * object. Every field is final and set once in the private constructor, so a binding never changes
 * after bind returns it.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class PayecoKeyboardBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RadioButton payecoCharacterKeyboard;

    @NonNull
    public final Button payecoConfirmKeyboard;

    /**
     * Each of the ten digit buttons, payecoDigit0 through payecoDigit9, is bound to its own id
     * with no shared array, so code that wires all ten must name each field.
     */
    @NonNull
    public final Button payecoDigit0;

    @NonNull
    public final Button payecoDigit1;

    @NonNull
    public final Button payecoDigit2;

    @NonNull
    public final Button payecoDigit3;

    @NonNull
    public final Button payecoDigit4;

    @NonNull
    public final Button payecoDigit5;

    @NonNull
    public final Button payecoDigit6;

    @NonNull
    public final Button payecoDigit7;

    @NonNull
    public final Button payecoDigit8;

    @NonNull
    public final Button payecoDigit9;

    @NonNull
    public final LinearLayout payecoDigitBodyLayout;

    @NonNull
    public final Button payecoDigitClear;

    @NonNull
    public final LinearLayout payecoDigitDisplay1;

    @NonNull
    public final LinearLayout payecoDigitDisplay2;

    @NonNull
    public final LinearLayout payecoDigitDisplay3;

    @NonNull
    public final RadioButton payecoDigitKeyboard;

    @NonNull
    public final LinearLayout payecoKeyboard;

    @NonNull
    public final RelativeLayout payecoKeyboardBodyLayout;

    @NonNull
    public final LinearLayout payecoKeyboardButtonLayout;

    /**
     * Despite its name, this field is typed LinearLayout, and bind succeeds only if the view with
     * that id is a LinearLayout or a subclass of it. Treating it as an EditText would therefore
     * fail with a ClassCastException.
     */
    @NonNull
    public final LinearLayout payecoKeyboardEditText;

    @NonNull
    public final LinearLayout payecoKeyboardKey;

    /**
     * This field has no id lookup of its own. bind stores the root view here, so this field and
     * getRoot() always return the same object.
     */
    @NonNull
    public final RelativeLayout payecoKeyboardLayout;

    @NonNull
    public final Button payecoKeyboardPassword;

    @NonNull
    public final LinearLayout payecoKeyboardTips;

    @NonNull
    public final RadioGroup payecoKeyboardType;

    @NonNull
    public final RadioButton payecoSymbolKeyboard;

    /**
     * The constructor is private so that instances come only from bind, which checks every view
     * for null first. The argument order must match the call at the end of bind. Many neighbouring
     * parameters share a type, so a swapped pair would still compile and silently bind the wrong
     * views.
     */
    private PayecoKeyboardBinding(@NonNull RelativeLayout rootView,
                                  @NonNull RadioButton payecoCharacterKeyboard,
                                  @NonNull Button payecoConfirmKeyboard, @NonNull Button payecoDigit0,
                                  @NonNull Button payecoDigit1, @NonNull Button payecoDigit2,
                                  @NonNull Button payecoDigit3, @NonNull Button payecoDigit4,
                                  @NonNull Button payecoDigit5, @NonNull Button payecoDigit6,
                                  @NonNull Button payecoDigit7, @NonNull Button payecoDigit8,
                                  @NonNull Button payecoDigit9, @NonNull LinearLayout payecoDigitBodyLayout,
                                  @NonNull Button payecoDigitClear,
                                  @NonNull LinearLayout payecoDigitDisplay1,
                                  @NonNull LinearLayout payecoDigitDisplay2,
                                  @NonNull LinearLayout payecoDigitDisplay3,
                                  @NonNull RadioButton payecoDigitKeyboard,
                                  @NonNull LinearLayout payecoKeyboard,
                                  @NonNull RelativeLayout payecoKeyboardBodyLayout,
                                  @NonNull LinearLayout payecoKeyboardButtonLayout,
                                  @NonNull LinearLayout payecoKeyboardEditText,
                                  @NonNull LinearLayout payecoKeyboardKey,
                                  @NonNull RelativeLayout payecoKeyboardLayout,
                                  @NonNull Button payecoKeyboardPassword,
                                  @NonNull LinearLayout payecoKeyboardTips,
                                  @NonNull RadioGroup payecoKeyboardType,
                                  @NonNull RadioButton payecoSymbolKeyboard) {
        this.rootView = rootView;
        this.payecoCharacterKeyboard = payecoCharacterKeyboard;
        this.payecoConfirmKeyboard = payecoConfirmKeyboard;
        this.payecoDigit0 = payecoDigit0;
        this.payecoDigit1 = payecoDigit1;
        this.payecoDigit2 = payecoDigit2;
        this.payecoDigit3 = payecoDigit3;
        this.payecoDigit4 = payecoDigit4;
        this.payecoDigit5 = payecoDigit5;
        this.payecoDigit6 = payecoDigit6;
        this.payecoDigit7 = payecoDigit7;
        this.payecoDigit8 = payecoDigit8;
        this.payecoDigit9 = payecoDigit9;
        this.payecoDigitBodyLayout = payecoDigitBodyLayout;
        this.payecoDigitClear = payecoDigitClear;
        this.payecoDigitDisplay1 = payecoDigitDisplay1;
        this.payecoDigitDisplay2 = payecoDigitDisplay2;
        this.payecoDigitDisplay3 = payecoDigitDisplay3;
        this.payecoDigitKeyboard = payecoDigitKeyboard;
        this.payecoKeyboard = payecoKeyboard;
        this.payecoKeyboardBodyLayout = payecoKeyboardBodyLayout;
        this.payecoKeyboardButtonLayout = payecoKeyboardButtonLayout;
        this.payecoKeyboardEditText = payecoKeyboardEditText;
        this.payecoKeyboardKey = payecoKeyboardKey;
        this.payecoKeyboardLayout = payecoKeyboardLayout;
        this.payecoKeyboardPassword = payecoKeyboardPassword;
        this.payecoKeyboardTips = payecoKeyboardTips;
        this.payecoKeyboardType = payecoKeyboardType;
        this.payecoSymbolKeyboard = payecoSymbolKeyboard;
    }

    /**
     * Returns the root as a RelativeLayout, the same object held in payecoKeyboardLayout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayecoKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attachment, the caller gets a detached view tree and must add
        // getRoot() somewhere before it is shown.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayecoKeyboardBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the return value the layout root rather than the
        // parent, while a non-null parent still supplies matching layout params.
        View root = inflater.inflate(R.layout.payeco_keyboard, parent, false);
        if (attachToParent) {
            // Attaching by hand requires a non-null parent. With attachToParent true and parent
            // null, this line throws a NullPointerException.
            parent.addView(root);
        }
        // bind runs on the detached or freshly attached root; either way, lookups search only
        // within this inflated tree.
        return bind(root);
    }

    @NonNull
    public static PayecoKeyboardBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one leaves the block with its id.
        int id;
        missingId: {
            // Lookups run in field order, and the first null skips all later ones. As a result,
            // only one missing id is ever reported, even when several views are absent.
            id = R.id.payeco_character_keyboard;
            // findViewById's result is cast to the declared type at the assignment. A view that
            // has the right id but the wrong class throws ClassCastException here instead of
            // reaching the missing-id message.
            RadioButton payecoCharacterKeyboard = rootView.findViewById(id);
            if (payecoCharacterKeyboard == null) {
                break missingId;
            }

            id = R.id.payeco_confirm_keyboard;
            Button payecoConfirmKeyboard = rootView.findViewById(id);
            if (payecoConfirmKeyboard == null) {
                break missingId;
            }

            // Each digit gets its own lookup. For example, if payeco_digit_4 is missing, digits 0
            // to 3 are found, the block is left with id equal to R.id.payeco_digit_4, and digits 5
            // to 9 are never searched.
            id = R.id.payeco_digit_0;
            Button payecoDigit0 = rootView.findViewById(id);
            if (payecoDigit0 == null) {
                break missingId;
            }

            id = R.id.payeco_digit_1;
            Button payecoDigit1 = rootView.findViewById(id);
            if (payecoDigit1 == null) {
                break missingId;
            }

            id = R.id.payeco_digit_2;
            Button payecoDigit2 = rootView.findViewById(id);
            if (payecoDigit2 == null) {
                break missingId;
            }

            id = R.id.payeco_digit_3;
            Button payecoDigit3 = rootView.findViewById(id);
            if (payecoDigit3 == null) {
                break missingId;
            }

            id = R.id.payeco_digit_4;
            Button payecoDigit4 = rootView.findViewById(id);
            if (payecoDigit4 == null) {
                break missingId;
            }

            id = R.id.payeco_digit_5;
            Button payecoDigit5 = rootView.findViewById(id);
            if (payecoDigit5 == null) {
                break missingId;
            }

            id = R.id.payeco_digit_6;
            Button payecoDigit6 = rootView.findViewById(id);
            if (payecoDigit6 == null) {
                break missingId;
            }

            id = R.id.payeco_digit_7;
            Button payecoDigit7 = rootView.findViewById(id);
            if (payecoDigit7 == null) {
                break missingId;
            }

            id = R.id.payeco_digit_8;
            Button payecoDigit8 = rootView.findViewById(id);
            if (payecoDigit8 == null) {
                break missingId;
            }

            id = R.id.payeco_digit_9;
            Button payecoDigit9 = rootView.findViewById(id);
            if (payecoDigit9 == null) {
                break missingId;
            }

            id = R.id.payeco_digitBodyLayout;
            LinearLayout payecoDigitBodyLayout = rootView.findViewById(id);
            if (payecoDigitBodyLayout == null) {
                break missingId;
            }

            id = R.id.payeco_digit_clear;
            Button payecoDigitClear = rootView.findViewById(id);
            if (payecoDigitClear == null) {
                break missingId;
            }

            id = R.id.payeco_digit_display_1;
            LinearLayout payecoDigitDisplay1 = rootView.findViewById(id);
            if (payecoDigitDisplay1 == null) {
                break missingId;
            }

            id = R.id.payeco_digit_display_2;
            LinearLayout payecoDigitDisplay2 = rootView.findViewById(id);
            if (payecoDigitDisplay2 == null) {
                break missingId;
            }

            id = R.id.payeco_digit_display_3;
            LinearLayout payecoDigitDisplay3 = rootView.findViewById(id);
            if (payecoDigitDisplay3 == null) {
                break missingId;
            }

            id = R.id.payeco_digit_keyboard;
            RadioButton payecoDigitKeyboard = rootView.findViewById(id);
            if (payecoDigitKeyboard == null) {
                break missingId;
            }

            id = R.id.payeco_keyboard;
            LinearLayout payecoKeyboard = rootView.findViewById(id);
            if (payecoKeyboard == null) {
                break missingId;
            }

            // This slot expects a RelativeLayout, unlike the LinearLayout slots around it, so the
            // layout must declare this view with that class.
            id = R.id.payeco_keyboardBodyLayout;
            RelativeLayout payecoKeyboardBodyLayout = rootView.findViewById(id);
            if (payecoKeyboardBodyLayout == null) {
                break missingId;
            }

            id = R.id.payeco_keyboardButtonLayout;
            LinearLayout payecoKeyboardButtonLayout = rootView.findViewById(id);
            if (payecoKeyboardButtonLayout == null) {
                break missingId;
            }

            id = R.id.payeco_keyboard_editText;
            LinearLayout payecoKeyboardEditText = rootView.findViewById(id);
            if (payecoKeyboardEditText == null) {
                break missingId;
            }

            id = R.id.payeco_keyboardKey;
            LinearLayout payecoKeyboardKey = rootView.findViewById(id);
            if (payecoKeyboardKey == null) {
                break missingId;
            }

            // The root fills the payecoKeyboardLayout slot directly, with no id check and without
            // changing id, so it can never trigger the missing-id path. A root that isn't a
            // RelativeLayout throws ClassCastException here, before the remaining lookups run.
            RelativeLayout payecoKeyboardLayout = (RelativeLayout) rootView;

            id = R.id.payeco_keyboard_password;
            Button payecoKeyboardPassword = rootView.findViewById(id);
            if (payecoKeyboardPassword == null) {
                break missingId;
            }

            id = R.id.payeco_keyboardTips;
            LinearLayout payecoKeyboardTips = rootView.findViewById(id);
            if (payecoKeyboardTips == null) {
                break missingId;
            }

            id = R.id.payeco_keyboard_type;
            RadioGroup payecoKeyboardType = rootView.findViewById(id);
            if (payecoKeyboardType == null) {
                break missingId;
            }

            id = R.id.payeco_symbol_keyboard;
            RadioButton payecoSymbolKeyboard = rootView.findViewById(id);
            if (payecoSymbolKeyboard == null) {
                break missingId;
            }

            // The root is passed twice, first as rootView and again through payecoKeyboardLayout.
            // This second cast cannot fail, because the same cast already succeeded above.
            return new PayecoKeyboardBinding((RelativeLayout) rootView, payecoCharacterKeyboard,
                    payecoConfirmKeyboard, payecoDigit0, payecoDigit1, payecoDigit2, payecoDigit3,
                    payecoDigit4, payecoDigit5, payecoDigit6, payecoDigit7, payecoDigit8,
                    payecoDigit9, payecoDigitBodyLayout, payecoDigitClear, payecoDigitDisplay1,
                    payecoDigitDisplay2, payecoDigitDisplay3, payecoDigitKeyboard, payecoKeyboard,
                    payecoKeyboardBodyLayout, payecoKeyboardButtonLayout, payecoKeyboardEditText,
                    payecoKeyboardKey, payecoKeyboardLayout, payecoKeyboardPassword,
                    payecoKeyboardTips, payecoKeyboardType, payecoSymbolKeyboard);
        }
        // Each id assignment comes just before its lookup, so id holds the constant whose lookup
        // returned null. For instance, if only payeco_symbol_keyboard is absent, twenty-six
        // lookups succeed first and the message names that id. getResourceName gives the full
        // package:type/entry form and itself throws if the resources don't know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
