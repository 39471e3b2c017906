/*
 * Holds one gift record of eleven properties: id, logo, logoLoaded, image, imageLoaded, value,
 * type, special, description, storeId and storeName. Each property has a slot number (its VOFF$
 * value, 0 through 10), a backing field, a flag word and a setter that brackets the assignment
 * with two invalidate calls before calling its onReplace hook. The varNum-keyed methods get$,
 * set$, invalidate$, varChangeBits$ and applyDefaults$ switch on that slot number and route to the
 * typed members, handing unknown numbers to FXBase. Each setter and invalidate method reads and
 * rewrites its property's flag word, so calls must go through them for the flag bits to stay
 * consistent.
 */
package stools.datatype;

import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.Util;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.SourceName;

import javafx.scene.image.Image;

@Public public class Gift extends FXBase implements FXObject {
    /**
     * Eleven matches the slot numbers 0 through 10 used below, one per property; count$ reports
     * the same total.
     */
    private static int VCNT$ = 11;
    public static int VCNT$() {
        return VCNT$;
    }
    /**
     * Instance view of VCNT$; returns 11 for every Gift.
     */
    public int count$() {
        return VCNT$;
    }
    /**
     * Slot number of id, the varNum that the switch statements below map back to get$id, set$id
     * and invalidate$id.
     */
    public static int VOFF$id = 0;
    /**
     * Flag word for id. Its low three bits (mask 7) are the state that invalidate$id reads and
     * rewrites, and set$id adds bits 0x08 and 0x10; every property starts at 1.
     */
    public short VFLG$id = 1;
    public int get$id() {
        return $id;
    }
    /**
     * Stores id and tells dependents. Every other setter below follows this same sequence on its
     * own flag word.
     */
    public int set$id(int value) {
        // When bit 0x200 is set, the flags go to restrictSet$ from FXBase before anything else
        // happens.
        if ((VFLG$id & 0x200) != 0) { restrictSet$(VFLG$id); }
        int oldValue = $id;
        int flags = VFLG$id;
        // Sets bits 0x08 and 0x10. The check on the next line uses the copy taken before this, so
        // it still sees whether 0x10 was already set.
        VFLG$id |= 0x18;
        // The first call always goes through, because bit 0x10 is clear while the flag is still 1,
        // even when the value already equals the field (for example 0). After that, setting an
        // equal value skips notification and onReplace.
        if (oldValue != value || (flags & 0x10) == 0) {
            // Invalidation runs before and after the assignment. Starting from state 1, the call
            // with 97 moves the low bits to 97 >> 4 = 6, and the call with 94 then sees 6 & 94 =
            // 6, notifies and moves them to 94 >> 4 = 5.
            invalidate$id(97);
            $id = value;
            invalidate$id(94);
            // onReplace runs only after the new value is stored and both notifications have gone
            // out, so the hook can read the field and see the new value.
            onReplace$id(oldValue, value);
        }
        // Clears the low three bits and sets them back to 1, keeping 0x08 and 0x10. This runs
        // whether or not the value changed, so the next set starts again from state 1.
        VFLG$id = (short) (VFLG$id & ~7 | 1);
        return $id;
    }
    /**
     * Public backing field. Writing it directly skips the flags, the notifications and
     * onReplace$id; set$id does all three.
     */
    @Public @SourceName("id") public int $id;
    /**
     * Empty hook that set$id calls with the old and new values. Overriding it is how a subclass
     * reacts to changes of id.
     */
    public void onReplace$id(int oldValue, int newValue){}
    /**
     * Notifies only when every bit of the current state is also set in phase, then stores phase >>
     * 4 as the new state.
     */
    public void invalidate$id(int phase) {
        int state = VFLG$id & 7;
        // For example, state 6 with phase 97 gives 6 & 97 = 0, which is not 6, so a repeated 97
        // call before the state is reset is suppressed.
        boolean doNotify = (state & phase) == state;
        if (doNotify) {
            VFLG$id = (short) (VFLG$id & ~7 | phase >> 4);
            // Clears bits 0x02 and 0x20 before passing phase on. For example, 97 becomes 65 and 94
            // becomes 92.
            phase &= ~0x22;
            notifyDependents$(VOFF$id, phase);
        }
    }
    public static int VOFF$logo = 1;
    public short VFLG$logo = 1;
    public String get$logo() {
        return $logo;
    }
    /**
     * Same sequence as set$id. Strings are compared with Checks.equals rather than by reference,
     * so an equal string in a new object counts as unchanged once bit 0x10 is set.
     */
    public String set$logo(String value) {
        if ((VFLG$logo & 0x200) != 0) { restrictSet$(VFLG$logo); }
        String oldValue = $logo;
        int flags = VFLG$logo;
        VFLG$logo |= 0x18;
        if (!Checks.equals(oldValue, value) || (flags & 0x10) == 0) {
            invalidate$logo(97);
            $logo = value;
            invalidate$logo(94);
            onReplace$logo(oldValue, value);
        }
        VFLG$logo = (short) (VFLG$logo & ~7 | 1);
        return $logo;
    }
    /**
     * Starts as an empty string rather than null, matching the default in applyDefaults$. image,
     * value, type, description and storeName do the same.
     */
    @Public @SourceName("logo") public String $logo = "";
    public void onReplace$logo(String oldValue, String newValue){}
    public void invalidate$logo(int phase) {
        int state = VFLG$logo & 7;
        boolean doNotify = (state & phase) == state;
        if (doNotify) {
            VFLG$logo = (short) (VFLG$logo & ~7 | phase >> 4);
            phase &= ~0x22;
            notifyDependents$(VOFF$logo, phase);
        }
    }
    public static int VOFF$logoLoaded = 2;
    public short VFLG$logoLoaded = 1;
    public Image get$logoLoaded() {
        return $logoLoaded;
    }
    /**
     * Same sequence as set$id, but Image values are compared by reference with !=, so a different
     * Image object always counts as a change.
     */
    public Image set$logoLoaded(Image value) {
        if ((VFLG$logoLoaded & 0x200) != 0) { restrictSet$(VFLG$logoLoaded); }
        Image oldValue = $logoLoaded;
        int flags = VFLG$logoLoaded;
        VFLG$logoLoaded |= 0x18;
        if (oldValue != value || (flags & 0x10) == 0) {
            invalidate$logoLoaded(97);
            $logoLoaded = value;
            invalidate$logoLoaded(94);
            onReplace$logoLoaded(oldValue, value);
        }
        VFLG$logoLoaded = (short) (VFLG$logoLoaded & ~7 | 1);
        return $logoLoaded;
    }
    /**
     * Starts as null, which is also the default that applyDefaults$ applies. imageLoaded below
     * does the same.
     */
    @Public @SourceName("logoLoaded") public Image $logoLoaded;
    public void onReplace$logoLoaded(Image oldValue, Image newValue){}
    public void invalidate$logoLoaded(int phase) {
        int state = VFLG$logoLoaded & 7;
        boolean doNotify = (state & phase) == state;
        if (doNotify) {
            VFLG$logoLoaded = (short) (VFLG$logoLoaded & ~7 | phase >> 4);
            phase &= ~0x22;
            notifyDependents$(VOFF$logoLoaded, phase);
        }
    }
    public static int VOFF$image = 3;
    public short VFLG$image = 1;
    public String get$image() {
        return $image;
    }
    /**
     * Same sequence as set$logo, on VFLG$image and slot 3.
     */
    public String set$image(String value) {
        if ((VFLG$image & 0x200) != 0) { restrictSet$(VFLG$image); }
        String oldValue = $image;
        int flags = VFLG$image;
        VFLG$image |= 0x18;
        if (!Checks.equals(oldValue, value) || (flags & 0x10) == 0) {
            invalidate$image(97);
            $image = value;
            invalidate$image(94);
            onReplace$image(oldValue, value);
        }
        VFLG$image = (short) (VFLG$image & ~7 | 1);
        return $image;
    }
    @Public @SourceName("image") public String $image = "";
    public void onReplace$image(String oldValue, String newValue){}
    public void invalidate$image(int phase) {
        int state = VFLG$image & 7;
        boolean doNotify = (state & phase) == state;
        if (doNotify) {
            VFLG$image = (short) (VFLG$image & ~7 | phase >> 4);
            phase &= ~0x22;
            notifyDependents$(VOFF$image, phase);
        }
    }
    public static int VOFF$imageLoaded = 4;
    public short VFLG$imageLoaded = 1;
    public Image get$imageLoaded() {
        return $imageLoaded;
    }
    /**
     * Same reference comparison as set$logoLoaded, on slot 4.
     */
    public Image set$imageLoaded(Image value) {
        if ((VFLG$imageLoaded & 0x200) != 0) { restrictSet$(VFLG$imageLoaded); }
        Image oldValue = $imageLoaded;
        int flags = VFLG$imageLoaded;
        VFLG$imageLoaded |= 0x18;
        if (oldValue != value || (flags & 0x10) == 0) {
            invalidate$imageLoaded(97);
            $imageLoaded = value;
            invalidate$imageLoaded(94);
            onReplace$imageLoaded(oldValue, value);
        }
        VFLG$imageLoaded = (short) (VFLG$imageLoaded & ~7 | 1);
        return $imageLoaded;
    }
    @Public @SourceName("imageLoaded") public Image $imageLoaded;
    public void onReplace$imageLoaded(Image oldValue, Image newValue){}
    public void invalidate$imageLoaded(int phase) {
        int state = VFLG$imageLoaded & 7;
        boolean doNotify = (state & phase) == state;
        if (doNotify) {
            VFLG$imageLoaded = (short) (VFLG$imageLoaded & ~7 | phase >> 4);
            phase &= ~0x22;
            notifyDependents$(VOFF$imageLoaded, phase);
        }
    }
    public static int VOFF$value = 5;
    public short VFLG$value = 1;
    public String get$value() {
        return $value;
    }
    /**
     * Same sequence as set$logo, for slot 5. The parameter is named value, like the property, so
     * inside this method value means the argument and $value means the field.
     */
    public String set$value(String value) {
        if ((VFLG$value & 0x200) != 0) { restrictSet$(VFLG$value); }
        String oldValue = $value;
        int flags = VFLG$value;
        VFLG$value |= 0x18;
        if (!Checks.equals(oldValue, value) || (flags & 0x10) == 0) {
            invalidate$value(97);
            $value = value;
            invalidate$value(94);
            onReplace$value(oldValue, value);
        }
        VFLG$value = (short) (VFLG$value & ~7 | 1);
        return $value;
    }
    @Public @SourceName("value") public String $value = "";
    public void onReplace$value(String oldValue, String newValue){}
    public void invalidate$value(int phase) {
        int state = VFLG$value & 7;
        boolean doNotify = (state & phase) == state;
        if (doNotify) {
            VFLG$value = (short) (VFLG$value & ~7 | phase >> 4);
            phase &= ~0x22;
            notifyDependents$(VOFF$value, phase);
        }
    }
    public static int VOFF$type = 6;
    public short VFLG$type = 1;
    public String get$type() {
        return $type;
    }
    /**
     * Same sequence as set$logo, for slot 6.
     */
    public String set$type(String value) {
        if ((VFLG$type & 0x200) != 0) { restrictSet$(VFLG$type); }
        String oldValue = $type;
        int flags = VFLG$type;
        VFLG$type |= 0x18;
        if (!Checks.equals(oldValue, value) || (flags & 0x10) == 0) {
            invalidate$type(97);
            $type = value;
            invalidate$type(94);
            onReplace$type(oldValue, value);
        }
        VFLG$type = (short) (VFLG$type & ~7 | 1);
        return $type;
    }
    @Public @SourceName("type") public String $type = "";
    public void onReplace$type(String oldValue, String newValue){}
    public void invalidate$type(int phase) {
        int state = VFLG$type & 7;
        boolean doNotify = (state & phase) == state;
        if (doNotify) {
            VFLG$type = (short) (VFLG$type & ~7 | phase >> 4);
            phase &= ~0x22;
            notifyDependents$(VOFF$type, phase);
        }
    }
    public static int VOFF$special = 7;
    public short VFLG$special = 1;
    public boolean get$special() {
        return $special;
    }
    /**
     * Same sequence as set$id. Primitive booleans compare with !=, and the field starts false.
     */
    public boolean set$special(boolean value) {
        if ((VFLG$special & 0x200) != 0) { restrictSet$(VFLG$special); }
        boolean oldValue = $special;
        int flags = VFLG$special;
        VFLG$special |= 0x18;
        if (oldValue != value || (flags & 0x10) == 0) {
            invalidate$special(97);
            $special = value;
            invalidate$special(94);
            onReplace$special(oldValue, value);
        }
        VFLG$special = (short) (VFLG$special & ~7 | 1);
        return $special;
    }
    @Public @SourceName("special") public boolean $special;
    public void onReplace$special(boolean oldValue, boolean newValue){}
    public void invalidate$special(int phase) {
        int state = VFLG$special & 7;
        boolean doNotify = (state & phase) == state;
        if (doNotify) {
            VFLG$special = (short) (VFLG$special & ~7 | phase >> 4);
            phase &= ~0x22;
            notifyDependents$(VOFF$special, phase);
        }
    }
    public static int VOFF$description = 8;
    public short VFLG$description = 1;
    public String get$description() {
        return $description;
    }
    /**
     * Same sequence as set$logo, for slot 8.
     */
    public String set$description(String value) {
        if ((VFLG$description & 0x200) != 0) { restrictSet$(VFLG$description); }
        String oldValue = $description;
        int flags = VFLG$description;
        VFLG$description |= 0x18;
        if (!Checks.equals(oldValue, value) || (flags & 0x10) == 0) {
            invalidate$description(97);
            $description = value;
            invalidate$description(94);
            onReplace$description(oldValue, value);
        }
        VFLG$description = (short) (VFLG$description & ~7 | 1);
        return $description;
    }
    @Public @SourceName("description") public String $description = "";
    public void onReplace$description(String oldValue, String newValue){}
    public void invalidate$description(int phase) {
        int state = VFLG$description & 7;
        boolean doNotify = (state & phase) == state;
        if (doNotify) {
            VFLG$description = (short) (VFLG$description & ~7 | phase >> 4);
            phase &= ~0x22;
            notifyDependents$(VOFF$description, phase);
        }
    }
    public static int VOFF$storeId = 9;
    public short VFLG$storeId = 1;
    public long get$storeId() {
        return $storeId;
    }
    /**
     * Same sequence as set$id with a long value. The field starts at 0, and applyDefaults$ has no
     * case for it.
     */
    public long set$storeId(long value) {
        if ((VFLG$storeId & 0x200) != 0) { restrictSet$(VFLG$storeId); }
        long oldValue = $storeId;
        int flags = VFLG$storeId;
        VFLG$storeId |= 0x18;
        if (oldValue != value || (flags & 0x10) == 0) {
            invalidate$storeId(97);
            $storeId = value;
            invalidate$storeId(94);
            onReplace$storeId(oldValue, value);
        }
        VFLG$storeId = (short) (VFLG$storeId & ~7 | 1);
        return $storeId;
    }
    @Public @SourceName("storeId") public long $storeId;
    public void onReplace$storeId(long oldValue, long newValue){}
    public void invalidate$storeId(int phase) {
        int state = VFLG$storeId & 7;
        boolean doNotify = (state & phase) == state;
        if (doNotify) {
            VFLG$storeId = (short) (VFLG$storeId & ~7 | phase >> 4);
            phase &= ~0x22;
            notifyDependents$(VOFF$storeId, phase);
        }
    }
    public static int VOFF$storeName = 10;
    public short VFLG$storeName = 1;
    public String get$storeName() {
        return $storeName;
    }
    /**
     * Same sequence as set$logo, for slot 10.
     */
    public String set$storeName(String value) {
        if ((VFLG$storeName & 0x200) != 0) { restrictSet$(VFLG$storeName); }
        String oldValue = $storeName;
        int flags = VFLG$storeName;
        VFLG$storeName |= 0x18;
        if (!Checks.equals(oldValue, value) || (flags & 0x10) == 0) {
            invalidate$storeName(97);
            $storeName = value;
            invalidate$storeName(94);
            onReplace$storeName(oldValue, value);
        }
        VFLG$storeName = (short) (VFLG$storeName & ~7 | 1);
        return $storeName;
    }
    @Public @SourceName("storeName") public String $storeName = "";
    public void onReplace$storeName(String oldValue, String newValue){}
    public void invalidate$storeName(int phase) {
        int state = VFLG$storeName & 7;
        boolean doNotify = (state & phase) == state;
        if (doNotify) {
            VFLG$storeName = (short) (VFLG$storeName & ~7 | phase >> 4);
            phase &= ~0x22;
            notifyDependents$(VOFF$storeName, phase);
        }
    }
    /**
     * Applies a default value only when varTestBits$ from FXBase returns true for this slot with
     * the arguments 56 and 8. Each listed case goes through the setter, so dependents are notified
     * and the onReplace hooks run.
     */
    @Override
    public void applyDefaults$(int varNum) {
        if (varTestBits$(varNum, 56, 8)) {
            switch (varNum) {
                case 0:
                    // id defaults to -1, unlike the Java default of 0 that the field holds before
                    // this runs.
                    set$id(-1);
                    return;
                case 1:
                    set$logo("");
                    return;
                case 2:
                    set$logoLoaded(null);
                    return;
                case 3:
                    set$image("");
                    return;
                case 4:
                    set$imageLoaded(null);
                    return;
                case 5:
                    set$value("");
                    return;
                case 6:
                    set$type("");
                    return;
                case 7:
                    set$special(false);
                    return;
                case 8:
                    set$description("");
                    return;
                // Slots 9 (storeId) and 10 (storeName) have no case here, so they reach this
                // branch along with any slot this class does not declare.
                default:
                    super.applyDefaults$(varNum);
                    break;
            }
        }
    }
    /**
     * Generic read by slot number. Primitive values (id, special, storeId) are boxed on return,
     * and unknown slots are passed to FXBase.
     */
    @Override
    public  Object get$( int varNum )  {
        switch( varNum ) {
        case 0:
            return  ((get$id()));
        case 1:
            return  (get$logo());
        case 2:
            return  (get$logoLoaded());
        case 3:
            return  (get$image());
        case 4:
            return  (get$imageLoaded());
        case 5:
            return  (get$value());
        case 6:
            return  (get$type());
        case 7:
            return  ((get$special()));
        case 8:
            return  (get$description());
        case 9:
            return  ((get$storeId()));
        case 10:
            return  (get$storeName());
        default:
            return super.get$( varNum );
    }
}
    /**
     * Generic write by slot number, always through the typed setter, so flags and notifications
     * behave as with a direct call. A value of the wrong class in a String or Image slot throws
     * ClassCastException from the cast.
     */
    @Override
    public  void set$( int varNum ,  Object  newValue )  {
        switch( varNum ) {
        case 0:
            // Primitive slots convert the Object with Util.objectToInt, objectToBoolean or
            // objectToLong instead of a cast.
            this.set$id(  Util.objectToInt( newValue ) );
            break;
        case 1:
            this.set$logo( (String) newValue );
            break;
        case 2:
            this.set$logoLoaded( (Image) newValue );
            break;
        case 3:
            this.set$image( (String) newValue );
            break;
        case 4:
            this.set$imageLoaded( (Image) newValue );
            break;
        case 5:
            this.set$value( (String) newValue );
            break;
        case 6:
            this.set$type( (String) newValue );
            break;
        case 7:
            this.set$special(  Util.objectToBoolean( newValue ) );
            break;
        case 8:
            this.set$description( (String) newValue );
            break;
        case 9:
            this.set$storeId(  Util.objectToLong( newValue ) );
            break;
        case 10:
            this.set$storeName( (String) newValue );
            break;
        default:
            super.set$( varNum , newValue );
            break;
        }
    }
    /**
     * Routes an invalidation to the property's own invalidate method. startPos, endPos and
     * newLength are used only when the slot is passed on to FXBase, because none of these
     * properties uses them.
     */
    @Override
    public  void invalidate$( int varNum ,
            int startPos , int endPos , int newLength , int phase ) {
        switch ( varNum ) 
        {
        case 0:
            invalidate$id( phase );
            break;
        case 1:
            invalidate$logo( phase );
            break;
        case 2:
            invalidate$logoLoaded( phase );
            break;
        case 3:
            invalidate$image( phase );
            break;
        case 4:
            invalidate$imageLoaded( phase );
            break;
        case 5:
            invalidate$value( phase );
            break;
        case 6:
            invalidate$type( phase );
            break;
        case 7:
            invalidate$special( phase );
            break;
        case 8:
            invalidate$description( phase );
            break;
        case 9:
            invalidate$storeId( phase );
            break;
        case 10:
            invalidate$storeName( phase );
            break;
        default:
            super.invalidate$( varNum , startPos , endPos , newLength , phase );
            break;
        }
    }
    /**
     * Clears clearBits and then sets setBits in the chosen flag word, stores the result as a short
     * and returns it. For example, flags 0x1E with clearBits 7 and setBits 1 give (0x1E & ~7) | 1
     * = 0x19.
     */
    @Override
    public  int varChangeBits$( int varNum ,
int clearBits , int setBits ) {
        switch ( varNum ) {
        case 0:
            return VFLG$id = (short)((VFLG$id &  ~clearBits )|setBits );
        case 1:
            return VFLG$logo = (short)((VFLG$logo &  ~clearBits )|setBits );
        case 2:
            return VFLG$logoLoaded = (short)((VFLG$logoLoaded &  ~clearBits )|setBits );
        case 3:
            return VFLG$image = (short)((VFLG$image &  ~clearBits )|setBits );
        case 4:
            return VFLG$imageLoaded = (short)((VFLG$imageLoaded &  ~clearBits )|setBits );
        case 5:
            return VFLG$value = (short)((VFLG$value &  ~clearBits )|setBits );
        case 6:
            return VFLG$type = (short)((VFLG$type &  ~clearBits )|setBits );
        case 7:
            return VFLG$special = (short)((VFLG$special &  ~clearBits )|setBits );
        case 8:
            return VFLG$description = (short)((VFLG$description &  ~clearBits )|setBits );
        case 9:
            return VFLG$storeId = (short)((VFLG$storeId &  ~clearBits )|setBits );
        case 10:
            return VFLG$storeName = (short)((VFLG$storeName &  ~clearBits )|setBits );
        default:
            // Slots outside 0 through 10 belong to FXBase, which keeps its own flags.
            return super.varChangeBits$( varNum , clearBits , setBits );
        }
    }
    /**
     * Only builds the object through FXBase. Unlike the no-argument constructor, it does not call
     * initialize$.
     */
    public Gift(boolean dummy) {
        super(dummy);
    }
    /**
     * Field initializers have run by the time this(false) returns, and initialize$(true) from
     * FXBase is then called once on the built object.
     */
    public Gift() {
        this(false);
        initialize$(true);
    }
    /**
     * Lists eight of the eleven properties. logoLoaded, imageLoaded and special are left out, and
     * the store id is labelled "store ID".
     */
    @Override
    @Public public  String toString() {
        // id and storeId are boxed explicitly with Integer.valueOf and Long.valueOf so they can
        // fill the %s slots. A null String property prints as "null".
        return String.format("Gift {id: %s; logo: %s; image: %s; value: %s; type: %s; description: %s; store ID: %s; store name: %s;}",
                Integer.valueOf(this.get$id()), this.get$logo(), this.get$image(), this.get$value(), this.get$type(), this.get$description(),
                Long.valueOf(this.get$storeId()), this.get$storeName());
}
}
