/*
 * A four-function calculator built in code, with a display above a four-column grid of keys that
 * all go to press. It keeps a running total, a pending operator and the digits being typed. Each
 * entry is folded into the total when the next operator or "=" comes, so the keys work strictly
 * from left to right with no precedence.
 */
package com.lorlarix.appcon.calculator;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * The built-in Calculator entry of the app list: digits and the four operations, worked out from
 * left to right as they are typed.
 */
public class CalculatorActivity extends AppCompatActivity {

    /**
     * Laid out row by row into the four-column grid. apply matches these exact operator strings,
     * so changing a sign here means changing it there too.
     */
    private static final String[] KEYS = {"7", "8", "9", "÷", "4", "5", "6", "×", "1", "2", "3", "−",
            "C", "0", "=", "+"};

    private TextView display;
    /**
     * Null until the first entry is folded in, and null again after "C".
     */
    private BigDecimal total;
    /**
     * Null after "=" or "C", so the next entry replaces the total instead of being combined with
     * it.
     */
    private String operator;
    /**
     * The digits typed so far; empty between an operator and the next digit.
     */
    private String entry = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        display = new TextView(this);
        display.setTextSize(40);
        display.setGravity(Gravity.END);
        display.setText("0");
        root.addView(display);
        GridLayout keys = new GridLayout(this);
        keys.setColumnCount(4);
        for (String key : KEYS) {
            Button button = new Button(this);
            button.setText(key);
            button.setOnClickListener(v -> press(key));
            keys.addView(button);
        }
        root.addView(keys);
        setContentView(root);
    }

    void press(String key) {
        if (Character.isDigit(key.charAt(0))) {
            // A lone "0" is replaced, so "0" then "5" shows "5" rather than "05".
            entry = entry.equals("0") ? key : entry + key;
            display.setText(entry);
        } else if (key.equals("C")) {
            total = null;
            operator = null;
            entry = "";
            display.setText("0");
        } else {
            // With no new digits, an operator key only changes the pending operator. For "2 + 3 ×
            // 4 =" the total goes 2, then 5, then 20.
            if (!entry.isEmpty()) {
                BigDecimal value = new BigDecimal(entry);
                total = total == null || operator == null ? value : apply(total, operator, value);
                entry = "";
            }
            operator = key.equals("=") ? null : key;
            // stripTrailingZeros with toPlainString shows 20 rather than 2E+1.
            display.setText(total == null ? "0" : total.stripTrailingZeros().toPlainString());
        }
    }

    private static BigDecimal apply(BigDecimal left, String operator, BigDecimal right) {
        switch (operator) {
            case "+":
                return left.add(right);
            case "−":
                return left.subtract(right);
            case "×":
                return left.multiply(right);
            default:
                // The default branch is "÷". Dividing by zero gives zero. DECIMAL64 keeps 16
                // significant digits, so 1 ÷ 3 shows 0.3333333333333333 instead of throwing on a
                // repeating decimal.
                return right.signum() == 0 ? BigDecimal.ZERO : left.divide(right, MathContext.DECIMAL64);
        }
    }
}
