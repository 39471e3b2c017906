/*
 * Holds a store record with a long id, name and logo strings, and a javafx Image logoImg in the
 * same FXBase model as Product. Each field has a getter, a setter, an invalidate method, an empty
 * onReplace hook, a flag word and a static index from 0 to 3. A setter invalidates with phase 97,
 * stores the value, invalidates with 94 and calls the hook. The index-based get$, set$,
 * invalidate$ and varChangeBits$ dispatch on those indices and pass other numbers to the
 * superclass.
 */
package stools.datatype;

import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.Util;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.SourceName;

import javafx.scene.image.Image;

@Public
public class Store extends FXBase implements FXObject {

    @Public
    @SourceName("id")
    public long $id;

    @Public
    @SourceName("name")
    public java.lang.String $name = "";

    @Public
    @SourceName("logo")
    public java.lang.String $logo = "";

    /**
     * Has no initializer, so it is null until set, unlike the string fields, which start as "".
     */
    @Public
    @SourceName("logoImg")
    public Image $logoImg;

    /**
     * Count of 4 matches indices 0 to 3 in the dispatch switches.
     */
    private static int VARIABLE_COUNT = 4;

    public static int VCNT$() {
        return VARIABLE_COUNT;
    }

    public int count$() {
        return VARIABLE_COUNT;
    }

    public static int VOFF$id = 0;
    public short VFLG$id = 1;

    public long get$id() {
        return $id;
    }

    /**
     * Same flag steps as the other setters but for a long; the first call on a fresh flag of 1
     * runs the replace path even when the value is 0.
     */
    public long set$id(long newValue) {
        if ((VFLG$id & 512) != 0) {
            restrictSet$(VFLG$id);
        }
        long oldValue = $id;
        int $flags = VFLG$id;
        VFLG$id |= 24;
        if (((oldValue!=newValue || (($flags & 16) == 0)))) {
            invalidate$id(97);
            $id = newValue;
            invalidate$id(94);
            onReplace$id(oldValue, $id);
        }

        VFLG$id = (short)((VFLG$id & -8) | 1);
        return $id;
    }

    public void invalidate$id(int phase) {
        short $flags = VFLG$id;
        int state = ($flags & 7);
        // Same state test as the other invalidate methods: once a 97 call sets the state to 6, a
        // repeat 97 is dropped because 97 & 6 is 0.
        boolean doNotify = ((state & phase) == state);
        if (doNotify) {
            VFLG$id = (short)(($flags & -8) | (phase >> 4));
            phase = (phase & -35);
            notifyDependents$(VOFF$id, phase);
        }

    }

    public void onReplace$id(long id$old, long id$new) {
    }

    public static int VOFF$name = 1;
    public short VFLG$name = 1;

    public java.lang.String get$name() {
        return $name;
    }

    public java.lang.String set$name(java.lang.String newValue) {
        if ((VFLG$name & 512) != 0) {
            restrictSet$(VFLG$name);
        }
        java.lang.String oldValue = $name;
        int $flags = VFLG$name;
        VFLG$name |= 24;
        // String values are compared with Checks.equals, so an equal name after the first set
        // causes no notification.
        if (((!(Checks.equals(oldValue, newValue)) || (($flags & 16) == 0)))) {
            invalidate$name(97);
            $name = newValue;
            invalidate$name(94);
            onReplace$name(oldValue, $name);
        }

        VFLG$name = (short)((VFLG$name & -8) | 1);
        return $name;
    }

    public void invalidate$name(int phase) {
        short $flags = VFLG$name;
        int state = ($flags & 7);
        boolean doNotify = ((state & phase) == state);
        if (doNotify) {
            VFLG$name = (short)(($flags & -8) | (phase >> 4));
            phase = (phase & -35);
            notifyDependents$(VOFF$name, phase);
        }

    }

    public void onReplace$name(java.lang.String name$old, java.lang.String name$new) {
    }

    public static int VOFF$logo = 2;
    public short VFLG$logo = 1;

    public java.lang.String get$logo() {
        return $logo;
    }

    public java.lang.String set$logo(java.lang.String newValue) {
        if ((VFLG$logo & 512) != 0) {
            restrictSet$(VFLG$logo);
        }
        java.lang.String oldValue = $logo;
        int $flags = VFLG$logo;
        VFLG$logo |= 24;
        if (((!(Checks.equals(oldValue, newValue)) || (($flags & 16) == 0)))) {
            invalidate$logo(97);
            $logo = newValue;
            invalidate$logo(94);
            onReplace$logo(oldValue, $logo);
        }

        VFLG$logo = (short)((VFLG$logo & -8) | 1);
        return $logo;
    }

    public void invalidate$logo(int phase) {
        short $flags = VFLG$logo;
        int state = ($flags & 7);
        boolean doNotify = ((state & phase) == state);
        if (doNotify) {
            VFLG$logo = (short)(($flags & -8) | (phase >> 4));
            phase = (phase & -35);
            notifyDependents$(VOFF$logo, phase);
        }

    }

    public void onReplace$logo(java.lang.String logo$old, java.lang.String logo$new) {
    }

    public static int VOFF$logoImg = 3;
    public short VFLG$logoImg = 1;

    public Image get$logoImg() {
        return $logoImg;
    }

    public Image set$logoImg(Image newValue) {
        if ((VFLG$logoImg & 512) != 0) {
            restrictSet$(VFLG$logoImg);
        }
        Image oldValue = $logoImg;
        int $flags = VFLG$logoImg;
        VFLG$logoImg |= 24;
        // Compares by reference, so assigning a different Image instance always invalidates and
        // calls onReplace$logoImg, while reassigning the same instance after the first set does
        // not.
        if (((!(oldValue == newValue) || (($flags & 16) == 0)))) {
            invalidate$logoImg(97);
            $logoImg = newValue;
            invalidate$logoImg(94);
            onReplace$logoImg(oldValue, $logoImg);
        }

        // Resets the state bits to 1 even when the reference was unchanged, so the next set starts
        // from the same state.
        VFLG$logoImg = (short)((VFLG$logoImg & -8) | 1);
        return $logoImg;
    }

    public void invalidate$logoImg(int phase) {
        short $flags = VFLG$logoImg;
        int state = ($flags & 7);
        boolean doNotify = ((state & phase) == state);
        if (doNotify) {
            VFLG$logoImg = (short)(($flags & -8) | (phase >> 4));
            phase = (phase & -35);
            notifyDependents$(VOFF$logoImg, phase);
        }

    }

    public void onReplace$logoImg(Image logoImg$old, Image logoImg$new) {
    }

    @Override
    public Object get$(int varNum) {
        // Returns the field for index varNum, boxing the long id; indices other than 0 to 3 go to
        // the superclass.
        switch (varNum) {
            case 0:
            return get$id();
            case 1:
            return get$name();
            case 2:
            return get$logo();
            case 3:
            return get$logoImg();
            default:
            return super.get$(varNum);
        }
    }

    @Override
    public void set$(int varNum, Object value) {
        switch (varNum) {
            case 0:
            // Util.objectToLong turns the Object argument into the long the id setter takes.
            set$id(Util.objectToLong(value));
            return ;
            case 1:
            set$name((java.lang.String)value);
            return ;
            case 2:
            set$logo((java.lang.String)value);
            return ;
            case 3:
            // A value that is not an Image throws ClassCastException at this cast.
            set$logoImg((Image)value);
            return ;
            default:
            super.set$(varNum, value);
            return ;
        }
    }

    @Override
    public void invalidate$(int varNum, int startPos, int endPos, int newLength, int phase) {
        // startPos, endPos and newLength are used only when the call is passed to the superclass.
        switch (varNum) {
            case 0:
            invalidate$id(phase);
            return ;
            case 1:
            invalidate$name(phase);
            return ;
            case 2:
            invalidate$logo(phase);
            return ;
            case 3:
            invalidate$logoImg(phase);
            return ;
            default:
            super.invalidate$(varNum, startPos, endPos, newLength, phase);
            return ;
        }
    }

    @Override
    public int varChangeBits$(int varNum, int clearBits, int setBits) {
        // Clears clearBits, then sets setBits on the chosen field's flag; the short cast drops
        // bits above 15 before the value is returned.
        switch (varNum) {
            case 0:
            return (VFLG$id = ((short)((VFLG$id & ~clearBits) | setBits)));
            case 1:
            return (VFLG$name = ((short)((VFLG$name & ~clearBits) | setBits)));
            case 2:
            return (VFLG$logo = ((short)((VFLG$logo & ~clearBits) | setBits)));
            case 3:
            return (VFLG$logoImg = ((short)((VFLG$logoImg & ~clearBits) | setBits)));
            default:
            return super.varChangeBits$(varNum, clearBits, setBits);
        }
    }

    public Store() {
        // Calls initialize$(true) after the boolean constructor, which only forwards to FXBase.
        this(false);
        initialize$(true);
    }

    public Store(boolean arg$dummy) {
        super(arg$dummy);
    }

    @Override
    @Public
    public java.lang.String toString() {
        // Builds one line in braces, reading each field through its getter and boxing the long id
        // with Long.valueOf.
        return java.lang.String.format("Store: {nid: %s; name: %s; logo: %s;}", new Object[] { Long.valueOf(this.get$id()), this.get$name(), this.get$logo() });
    }

}
