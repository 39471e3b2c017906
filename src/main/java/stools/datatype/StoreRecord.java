package stools.datatype;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.SequenceRef;
import com.sun.javafx.runtime.sequence.Sequences;

/**
 * Record holding two observable variables, store (index 0) and gifts (index 1), whose generic
 * methods dispatch on a variable index to per-variable accessors and fall back to FXBase for other
 * indexes. Each variable has a flag short whose low three bits track the invalidation phase and
 * whose higher bits gate assignment, notification and replace callbacks. store changes go through
 * set$store, which invalidates twice around the write. gifts changes go through the Sequences
 * helpers, which call back into invalidate$gifts.
 */
@Public
public class StoreRecord extends FXBase implements FXObject{
	public Store get$store(){return this.$store;}
	/**
	 * Only while gifts is still the shared empty sequence and flag 0x100 is set does this call
	 * size$gifts, discarding the result. If gifts is still empty afterwards, it is replaced by a
	 * SequenceRef tied to this object at the gifts offset.
	 */
	public Sequence<? extends Gift> get$gifts(){
		if(($gifts == TypeInfo.getTypeInfo().emptySequence) && ((VFLG$gifts & 0x100) == 0x100)){
			size$gifts();
			if($gifts == TypeInfo.getTypeInfo().emptySequence){
				$gifts = (Sequence) new SequenceRef(TypeInfo.getTypeInfo(), this, VOFF$gifts);
			}
		}
		return $gifts; 
	}
	public int size$gifts(){
		return $gifts.size();
	}
	public Gift elem$gifts(int pos){
		return $gifts.get(pos);
	}
	@Public
	@SourceName("store")
	public Store $store;
	public static int VOFF$store = 0;
	
	@Public
	@SourceName("gifts")
	public Sequence<? extends Gift> $gifts = (Sequence) TypeInfo.getTypeInfo().emptySequence;
	public static int VOFF$gifts = 1;
	/**
	 * Both flags start with low phase bits 1; gifts' 129 is 0x81, which adds bit 0x80.
	 */
	public short VFLG$store = 1;
	public short VFLG$gifts = 129;

	public int count$(){
		return VCNT$;
	}
	
	/**
	 * Static twin of count$, reporting the two variables declared here.
	 */
	public static int VCNT$(){
		return VCNT$;
	}
	
	@Override
	public void invalidate$(int varNum, int startPos, int endPos, int newLength, int phase){
		switch (varNum) {
			case 0:
				invalidate$store(phase);
				break;
			case 1:
				invalidate$gifts(startPos, endPos, newLength, phase);
				break;
			default:
				super.invalidate$(varNum, startPos, endPos, newLength, phase);
		}
	}
		
	@Override
	public int varChangeBits$(int varNum, int clearBits, int setBits){
		switch (varNum){
			case 0:
				// Clears then sets the given bits and returns the new flags, e.g. 0x19 with clear
				// 7 and set 2 gives 0x1A.
				return VFLG$store = (short)((VFLG$store & ~clearBits) | setBits);
			case 1:
				return VFLG$gifts = (short)((VFLG$gifts & ~clearBits) | setBits);
			default:
				return super.varChangeBits$(varNum, clearBits, setBits);
		}
	}

	@Override
	public void applyDefaults$(int varNum){
		if(varTestBits$(varNum, 56, 8)){
			switch (varNum) {
				case 1:
					Sequences.replaceSlice(this, VOFF$gifts, $gifts, 0, 0);//Init gifts
					return;
				default:
					super.applyDefaults$(varNum);
			}
		}
	}
	
	@Override
	public Object get$(int varNum) {
	        switch (varNum) {
	                case 0:
	                        return get$store();
	                case 1:
	                        return get$gifts();
	                default:
	                        return super.get$(varNum);
	        }
	}
	@Override
	public Object elem$(int varNum, int index) {
	        switch (varNum) {
	                case 1:
	                        return elem$gifts(index);
	                default:
	                        return super.elem$(varNum, index);
	        }
	}
        
	@Override
	public int size$(int varNum) {
	        switch (varNum) {
	                case 1:
	                        return size$gifts();
	                default:
	                        return super.size$(varNum);
	        }
	}

	@Override
	public void set$(int varNum,Object replacement) {
	        switch (varNum) {
	        		case 0:
	        			set$store((Store)replacement);
	        			break;
	                case 1:
	                        // Goes through Sequences.set so dependents are notified, unlike seq$,
	                        // which assigns the field directly.
	                        Sequences.set(this, VOFF$gifts, (Sequence)replacement);
	                        break;
	                default:
	                        super.set$(varNum, replacement);
	        }
	}

	@Override
	public void seq$(int varNum,Object replacement) {
	        switch (varNum) {
	                case 1:
	                        $gifts = (Sequence) replacement;
	                        break;
	                default:
	                        super.seq$(varNum, replacement);
	        }
	}

	public StoreRecord(){
		// The dummy constructor only builds the object; initialize$ runs afterwards to set it up.
		this(false);
		initialize$(true);
	}
	public StoreRecord(boolean dummy){
		super(dummy);
	}
	
	public Store set$store(final Store replacement){
		// bound variables may not be assigned directly
		if((VFLG$store & 0x200) != 0){
			restrictSet$(VFLG$store);
		}
		final Store old = $store;
		int flags = VFLG$store;
		VFLG$store = (short)(VFLG$store | 0x18);
		boolean change = old != replacement || (flags & 0x10) == 0;
		if(change){
			// Dependents are invalidated with phase 97 before the write and 94 after it, and the
			// phase bits are then reset to 1.
			invalidate$store(97);
			$store = replacement;
			invalidate$store(94);
			onReplace$store(old, replacement);
		}
		VFLG$store = (short)((VFLG$store & ~7) | 1);
		return $store;
	}
	public void invalidate$store( final int phaseArg){
		int $value = VFLG$store & 7;
		// Traced from phase bits 1: phase 97 passes, stores 97>>4 = 6 and notifies with 97 & ~0x22
		// = 65. Phase 94 then passes with 6, stores 5 and notifies with 92.
		boolean mustInvalidate = ($value & phaseArg) == $value;
		if(mustInvalidate){
			VFLG$store = (short)((VFLG$store & ~7 ) | phaseArg >> 4);
			int phaser = phaseArg & ~0x22;
                        notifyDependents$(VOFF$store, phaser);
                }
        }
                
    public void onReplace$store(final Store oldStore, final Store newStore){
    }
	public void invalidate$gifts( final int startPosArg, final int endPosArg, final int newLengthArg,  final int phaseArg){
		// Nothing happens until flag 0x10 is set.
		if((VFLG$gifts & 0x10) == 0x10){
			notifyDependents$(VOFF$gifts, startPosArg, endPosArg, newLengthArg, phaseArg);
			// The replace hook runs only for phases with bit 8, a non-negative start, and both
			// 0x10 and 0x08 flags set.
			if((phaseArg & 8) == 8 && startPosArg >= 0){
				if((VFLG$gifts & 0x18) == 0x18){
					onReplace$gifts(startPosArg, endPosArg, newLengthArg);
				}
			}
		}
	}
	public void onReplace$gifts( final int startPosArg, final int endPosArg, final int newLengthArg){
	}

	private static int VCNT$ = 2;
}
