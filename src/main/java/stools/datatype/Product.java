/*
 * Holds one product record of six fields (an int id and five strings for title, two prices, image
 * and description) in the JavaFX Script runtime's FXBase object model. Each field has a getter, a
 * setter, an invalidation method, an empty onReplace hook, a short flag word and a static index. A
 * setter invalidates the field with phase 97, stores the value, invalidates again with phase 94
 * and then calls the hook. The index-based get$, set$, invalidate$ and varChangeBits$ let the
 * runtime reach any field by number 0 to 5 and pass other numbers to the superclass.
 */
package stools.datatype;

import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.Util;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.SourceName;

/**
 * Calls restrictSet$, notifyDependents$ and initialize$ without a qualifier, so these come from
 * FXBase or FXObject rather than from this class.
 */
@Public
public class Product extends FXBase implements FXObject {

    /**
     * Primitive int, so it starts at 0 and boxes to an Integer when read through get$ or toString.
     */
    @Public
    @SourceName("id")
    public int $id;

    @Public
    @SourceName("title")
    public java.lang.String $title = "";

    @Public
    @SourceName("priceNew")
    public java.lang.String $priceNew = "";

    @Public
    @SourceName("priceOld")
    public java.lang.String $priceOld = "";

    @Public
    @SourceName("image")
    public java.lang.String $image = "";

    @Public
    @SourceName("description")
    public java.lang.String $description = "";

    /**
     * Equals the number of indices, 0 to 5, handled in each dispatch switch below; keep this
     * count, the VOFF indices and the switch cases in step when fields change.
     */
    private static int VARIABLE_COUNT = 6;

    public static int VCNT$() {
        return VARIABLE_COUNT;
    }

    public int count$() {
        return VARIABLE_COUNT;
    }

    /**
     * VOFF$id is the index passed to notifyDependents$ and used as case 0 in the switches; VFLG$id
     * starts at 1, so its low three state bits read 1 and bit 16 is clear.
     */
    public static int VOFF$id = 0;
    public short VFLG$id = 1;

    public int get$id() {
        return $id;
    }

    public int set$id(int newValue) {
        // When bit 512 of the flag is set, restrictSet$ runs before anything else; what it then
        // does is decided in the superclass.
        if ((VFLG$id & 512) != 0) {
            restrictSet$(VFLG$id);
        }
        int oldValue = $id;
        int $flags = VFLG$id;
        // Bits 8 and 16 are set here, but the test below reads the copy in $flags, so the first
        // set on a fresh flag of 1 runs the replace path even when the new value equals the
        // current 0.
        VFLG$id |= 24;
        // After that first call bit 16 stays set, so later sets with an equal value skip
        // invalidation and onReplace$id.
        if (((oldValue!=newValue) || (($flags & 16) == 0))) {
            // With the state at 1, phase 97 passes the check in invalidate$id and moves the state
            // to 6 (97 >> 4); the later 94 passes because 94 & 6 is 6 and moves it to 5.
            invalidate$id(97);
            $id = newValue;
            invalidate$id(94);
            onReplace$id(oldValue, $id);
        }

        // Puts the low three state bits back to 1 whether or not the value changed, so the next
        // set starts from the same state; bits 8 and 16 set above remain.
        VFLG$id = (short)((VFLG$id & -8) | 1);
        return $id;
    }

    public void invalidate$id(int phase) {
        short $flags = VFLG$id;
        int state = ($flags & 7);
        // Notifies only when every bit of the current state is also in phase; after a 97 call
        // leaves state 6, a second 97 gives 97 & 6 = 0 and is dropped, so repeated invalidations
        // are absorbed.
        boolean doNotify = ((state & phase) == state);
        if (doNotify) {
            VFLG$id = (short)(($flags & -8) | (phase >> 4));
            // Masking with -35 clears the 2 and 32 bits before forwarding, so dependents receive
            // 65 for phase 97 and 92 for phase 94.
            phase = (phase & -35);
            notifyDependents$(VOFF$id, phase);
        }

    }

    /**
     * Empty hook called after each effective set with the previous and stored values; a subclass
     * can override it to react to the change.
     */
    public void onReplace$id(int id$old, int id$new) {
    }

    public static int VOFF$title = 1;
    public short VFLG$title = 1;

    public java.lang.String get$title() {
        return $title;
    }

    public java.lang.String set$title(java.lang.String newValue) {
        if ((VFLG$title & 512) != 0) {
            restrictSet$(VFLG$title);
        }
        java.lang.String oldValue = $title;
        int $flags = VFLG$title;
        VFLG$title |= 24;
        // Same flag handling as set$id; only the comparison differs, going through Checks.equals
        // for the string values.
        if (((!(Checks.equals(oldValue, newValue)) || (($flags & 16) == 0)))) {
            invalidate$title(97);
            $title = newValue;
            invalidate$title(94);
            onReplace$title(oldValue, $title);
        }

        VFLG$title = (short)((VFLG$title & -8) | 1);
        return $title;
    }

    public void invalidate$title(int phase) {
        short $flags = VFLG$title;
        int state = ($flags & 7);
        boolean doNotify = ((state & phase) == state);
        if (doNotify) {
            VFLG$title = (short)(($flags & -8) | (phase >> 4));
            phase = (phase & -35);
            notifyDependents$(VOFF$title, phase);
        }

    }

    public void onReplace$title(java.lang.String title$old, java.lang.String title$new) {
    }

    public static int VOFF$priceNew = 2;
    public short VFLG$priceNew = 1;

    public java.lang.String get$priceNew() {
        return $priceNew;
    }

    /**
     * Same sequence as set$title; the price is kept as a string, so no number parsing or
     * formatting happens here.
     */
    public java.lang.String set$priceNew(java.lang.String newValue) {
        if ((VFLG$priceNew & 512) != 0) {
            restrictSet$(VFLG$priceNew);
        }
        java.lang.String oldValue = $priceNew;
        int $flags = VFLG$priceNew;
        VFLG$priceNew |= 24;
        if (((!(Checks.equals(oldValue, newValue)) || (($flags & 16) == 0)))) {
            invalidate$priceNew(97);
            $priceNew = newValue;
            invalidate$priceNew(94);
            onReplace$priceNew(oldValue, $priceNew);
        }

        VFLG$priceNew = (short)((VFLG$priceNew & -8) | 1);
        return $priceNew;
    }

    public void invalidate$priceNew(int phase) {
        short $flags = VFLG$priceNew;
        int state = ($flags & 7);
        boolean doNotify = ((state & phase) == state);
        if (doNotify) {
            VFLG$priceNew = (short)(($flags & -8) | (phase >> 4));
            phase = (phase & -35);
            notifyDependents$(VOFF$priceNew, phase);
        }

    }

    public void onReplace$priceNew(java.lang.String priceNew$old, java.lang.String priceNew$new) {
    }

    public static int VOFF$priceOld = 3;
    public short VFLG$priceOld = 1;

    public java.lang.String get$priceOld() {
        return $priceOld;
    }

    public java.lang.String set$priceOld(java.lang.String newValue) {
        if ((VFLG$priceOld & 512) != 0) {
            restrictSet$(VFLG$priceOld);
        }
        java.lang.String oldValue = $priceOld;
        int $flags = VFLG$priceOld;
        VFLG$priceOld |= 24;
        if (((!(Checks.equals(oldValue, newValue)) || (($flags & 16) == 0)))) {
            invalidate$priceOld(97);
            $priceOld = newValue;
            invalidate$priceOld(94);
            onReplace$priceOld(oldValue, $priceOld);
        }

        VFLG$priceOld = (short)((VFLG$priceOld & -8) | 1);
        return $priceOld;
    }

    public void invalidate$priceOld(int phase) {
        short $flags = VFLG$priceOld;
        int state = ($flags & 7);
        boolean doNotify = ((state & phase) == state);
        if (doNotify) {
            VFLG$priceOld = (short)(($flags & -8) | (phase >> 4));
            phase = (phase & -35);
            notifyDependents$(VOFF$priceOld, phase);
        }

    }

    public void onReplace$priceOld(java.lang.String priceOld$old, java.lang.String priceOld$new) {
    }

    public static int VOFF$image = 4;
    public short VFLG$image = 1;

    public java.lang.String get$image() {
        return $image;
    }

    public java.lang.String set$image(java.lang.String newValue) {
        if ((VFLG$image & 512) != 0) {
            restrictSet$(VFLG$image);
        }
        java.lang.String oldValue = $image;
        int $flags = VFLG$image;
        VFLG$image |= 24;
        // Equal image strings after the first set cause no notification and no call to
        // onReplace$image.
        if (((!(Checks.equals(oldValue, newValue)) || (($flags & 16) == 0)))) {
            invalidate$image(97);
            $image = newValue;
            invalidate$image(94);
            onReplace$image(oldValue, $image);
        }

        VFLG$image = (short)((VFLG$image & -8) | 1);
        return $image;
    }

    public void invalidate$image(int phase) {
        short $flags = VFLG$image;
        int state = ($flags & 7);
        boolean doNotify = ((state & phase) == state);
        if (doNotify) {
            VFLG$image = (short)(($flags & -8) | (phase >> 4));
            phase = (phase & -35);
            notifyDependents$(VOFF$image, phase);
        }

    }

    public void onReplace$image(java.lang.String image$old, java.lang.String image$new) {
    }

    public static int VOFF$description = 5;
    public short VFLG$description = 1;

    public java.lang.String get$description() {
        return $description;
    }

    public java.lang.String set$description(java.lang.String newValue) {
        if ((VFLG$description & 512) != 0) {
            restrictSet$(VFLG$description);
        }
        java.lang.String oldValue = $description;
        int $flags = VFLG$description;
        VFLG$description |= 24;
        // Last field in index order; its onReplace$description call ends the set sequence before
        // the flag reset.
        if (((!(Checks.equals(oldValue, newValue)) || (($flags & 16) == 0)))) {
            invalidate$description(97);
            $description = newValue;
            invalidate$description(94);
            onReplace$description(oldValue, $description);
        }

        VFLG$description = (short)((VFLG$description & -8) | 1);
        return $description;
    }

    public void invalidate$description(int phase) {
        short $flags = VFLG$description;
        int state = ($flags & 7);
        boolean doNotify = ((state & phase) == state);
        if (doNotify) {
            VFLG$description = (short)(($flags & -8) | (phase >> 4));
            phase = (phase & -35);
            notifyDependents$(VOFF$description, phase);
        }

    }

    public void onReplace$description(java.lang.String description$old, java.lang.String description$new) {
    }

    @Override
    public Object get$(int varNum) {
        // Returns the field for index varNum by calling its getter, so the int id comes back
        // boxed; any other index is resolved by the superclass.
        switch (varNum) {
            case 0:
            return get$id();
            case 1:
            return get$title();
            case 2:
            return get$priceNew();
            case 3:
            return get$priceOld();
            case 4:
            return get$image();
            case 5:
            return get$description();
            default:
            return super.get$(varNum);
        }
    }

    @Override
    public void set$(int varNum, Object value) {
        // Goes through the typed setters so the flag check, both invalidations and onReplace run
        // as on a direct call; a non-String value for indices 1 to 5 throws ClassCastException at
        // the cast.
        switch (varNum) {
            case 0:
            // Util.objectToInt turns the Object argument into the int the id setter takes.
            set$id(Util.objectToInt(value));
            return ;
            case 1:
            set$title((java.lang.String)value);
            return ;
            case 2:
            set$priceNew((java.lang.String)value);
            return ;
            case 3:
            set$priceOld((java.lang.String)value);
            return ;
            case 4:
            set$image((java.lang.String)value);
            return ;
            case 5:
            set$description((java.lang.String)value);
            return ;
            default:
            super.set$(varNum, value);
            return ;
        }
    }

    @Override
    public void invalidate$(int varNum, int startPos, int endPos, int newLength, int phase) {
        // These are scalar fields, so startPos, endPos and newLength are used only when the call
        // is passed to the superclass.
        switch (varNum) {
            case 0:
            invalidate$id(phase);
            return ;
            case 1:
            invalidate$title(phase);
            return ;
            case 2:
            invalidate$priceNew(phase);
            return ;
            case 3:
            invalidate$priceOld(phase);
            return ;
            case 4:
            invalidate$image(phase);
            return ;
            case 5:
            invalidate$description(phase);
            return ;
            default:
            super.invalidate$(varNum, startPos, endPos, newLength, phase);
            return ;
        }
    }

    @Override
    public int varChangeBits$(int varNum, int clearBits, int setBits) {
        // Clears clearBits, then sets setBits on the chosen flag and returns the new value; the
        // short cast drops anything above bit 15 and the int result is sign-extended from it.
        switch (varNum) {
            case 0:
            return (VFLG$id = ((short)((VFLG$id & ~clearBits) | setBits)));
            case 1:
            return (VFLG$title = ((short)((VFLG$title & ~clearBits) | setBits)));
            case 2:
            return (VFLG$priceNew = ((short)((VFLG$priceNew & ~clearBits) | setBits)));
            case 3:
            return (VFLG$priceOld = ((short)((VFLG$priceOld & ~clearBits) | setBits)));
            case 4:
            return (VFLG$image = ((short)((VFLG$image & ~clearBits) | setBits)));
            case 5:
            return (VFLG$description = ((short)((VFLG$description & ~clearBits) | setBits)));
            default:
            return super.varChangeBits$(varNum, clearBits, setBits);
        }
    }

    public Product() {
        // Builds through the boolean constructor and then calls initialize$(true); the boolean
        // constructor on its own only forwards to FXBase and does not call initialize$.
        this(false);
        initialize$(true);
    }

    public Product(boolean arg$dummy) {
        super(arg$dummy);
    }

    @Override
    @Public
    public java.lang.String toString() {
        // Reads each field through its getter and joins six "label: value" lines with \n, boxing
        // id with Integer.valueOf for the %s slot.
        return java.lang.String.format("id: %s\ntitle: %s\nprice new: %s\nprice old: %s\nimage: %s\ndescription: %s", new Object[] { Integer.valueOf(this.get$id()), this.get$title(), this.get$priceNew(), this.get$priceOld(), this.get$image(), this.get$description() });
    }

}
