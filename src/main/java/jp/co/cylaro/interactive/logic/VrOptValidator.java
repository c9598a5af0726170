/*
 * Checks that an option number lies in 1 through 40 and outside the reserved 10 through 13,
 * logging each failure and reporting it to the validation handler.
 */
package jp.co.cylaro.interactive.logic;

import jp.co.cylaro.interactive.commons.LOG;
import jp.co.cylaro.interactive.domain.Range;
import jp.co.cylaro.interactive.domain.model.ValidationHandler;
import jp.co.cylaro.interactive.domain.model.Validator;

public class VrOptValidator extends Validator {

    private int optId;

    public VrOptValidator(int optId, ValidationHandler handler) {
        super(handler);
        this.optId = optId;
    }

    @Override
    public void validate() {
        // Because 10–13 lies inside 1–40, a single value never fails both checks: 0 fails only the
        // range check, and 11 fails only the reserved check.
        checkOptRange();
        checkReservedRange();
    }

    protected void checkOptRange() {
        if (!new Range<>(1, 40).includes(optId)) {
            LOG.w("Not in the range 1 through 40");
            handler().handleError("Not in the range 1 through 40");
        }
    }

    protected void checkReservedRange() {
        if (new Range<>(10, 13).includes(optId)) {
            LOG.w("The range 10 through 13 is reserved");
            handler().handleError("The range 10 through 13 is reserved");
        }
    }
}
