package stools.loyaltyclub;

import com.sun.javafx.functions.Function1;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.ScriptPrivate;

import java.io.InputStream;

import javafx.data.pull.Event;
import javafx.data.pull.PullParser;
import javafx.lang.Builtins;
import javafx.lang.FX;

@com.sun.javafx.runtime.annotation.Package
final class StoreListParser1Local1LocalClosure3x1 extends FXBase implements FXObject {
	private static int FCNT$ = 0;
	final InputStream input;
	final Local$3 task;

	@Override
	public Object invoke$(int number, Object arg1, Object arg2, Object[] args) {
		switch (number) {
			case 0:
				{
					Event event = (Event) arg1;
					task.listParser.eventHandler(event);
					return null;
				}
			default:
				return super.invoke$(number, arg1, arg2, args);
		}
	}

	public static int FCNT$() {
		return 1;
	}

	public StoreListParser1Local1LocalClosure3x1(Local$3 task, InputStream input) {
		this(task, false, input);
		initialize$(false);
	}

	public StoreListParser1Local1LocalClosure3x1(Local$3 task, boolean dummy, InputStream input) {
		super(dummy);
		this.task = task;
		this.input = input;
	}

	// Builds the pull parser, parses the store list and reports the result through the parser's callbacks
	@ScriptPrivate
	public void doit$$0() {
		try {
			StoreListParser1Local1LocalClosure3x1 receiver = this;
			try {
				PullParser parser = new PullParser(true);
				parser.initVars$();
				parser.varChangeBits$(PullParser.VOFF$documentType, -1, 8);
				parser.varChangeBits$(PullParser.VOFF$input, -1, 8);
				parser.varChangeBits$(PullParser.VOFF$onEvent, -1, 8);
				parser.varChangeBits$(PullParser.VOFF$ignoreWhiteSpace, -1, 8);
				int count = parser.count$();
				short[] map = StoreListParser.GETMAP$javafx$data$pull$PullParser();
				for (int loop = 0; loop < count; loop++) {
					parser.varChangeBits$(loop, 0, 8);
					switch (map[loop]) {
						case 1:
							{
								parser.set$documentType(PullParser.get$XML());
								break;
							}
						case 2:
							{
								parser.set$input(input);
								break;
							}
						case 3:
							{
								parser.set$onEvent(new Function1(this, FCNT$ + 0));
								break;
							}
						case 4:
							{
								parser.set$ignoreWhiteSpace(true);
								break;
							}
						default:
							parser.applyDefaults$(loop);
							break;
					}
				}
				parser.complete$();
				task.listParser.$StoreListParser$parser = parser;
				FX.println("Start parsing...");
				if (task.listParser.$StoreListParser$parser != null) {
					task.listParser.$StoreListParser$parser.parse();
				}
				FX.println("Store list parsed");
				if (task.listParser.$StoreListParser$errorMode) {
					if (task.listParser.get$error() != null) {
						task.listParser.get$error().invoke(task.listParser.$StoreListParser$errorMessage);
					}
				} else if (task.listParser.get$dataReceived() != null) {
					task.listParser.get$dataReceived().invoke(task.listParser.$StoreListParser$stores);
				}
			} catch (Throwable e) {
				Builtins.println(String.format("onInput handler error: %s", e));
				return;
			} finally {
				FX.println("Closing input stream...");
				if (input != null) {
					input.close();
				}
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	// rethrows a checked exception without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
