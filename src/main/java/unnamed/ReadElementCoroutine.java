/*
 * A resumable reader that peeks the next token and returns a literal, a list or a nested element
 * read through Logger2.readNested, suspending only in the nested case. label records progress: 0
 * for a fresh run and 1 once the nested read has started.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function3;

public final class ReadElementCoroutine extends ContinuationImplBase implements Function3 {
    public int label;
    public RecursionScope currentToken;
    public final Logger2 reader;

    public ReadElementCoroutine(Logger2 reader, Continuation continuation) {
        super(3, continuation);
        this.reader = reader;
    }

    @Override
    public final Object invoke(Object scope, Object value, Object continuation) {
        // Each invoke builds a new instance with label 0, stores the scope in currentToken and
        // runs it at once.
        ReadElementCoroutine coroutine = new ReadElementCoroutine(this.reader, (Continuation) continuation);
        coroutine.currentToken = (RecursionScope) scope;
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Logger2 reader = this.reader;
        TokenLexer lexer = (TokenLexer) reader.lexer;
        int label = this.label;
        if (label != 0) {
            if (label != 1) {
                // Only labels 0 and 1 are handled, so any other value ends here.
                CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine");
                return null;
            }
            // resumed after the nested read suspended; its result is the element
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            RecursionScope scope = this.currentToken;
            byte token = lexer.peekToken();
            if (token == 1) {
                return reader.readLiteral(true);
            }
            if (token == 0) {
                return reader.readLiteral(false);
            }
            if (token != 6) {
                if (token != 8) {
                    // Any token other than 0, 1, 6 or 8 reaches this failure.
                    TokenLexer.fail(lexer, "Can't begin reading element, unexpected token", 0, null, 6);
                    throw null;
                }
                return reader.readList();
            }
            // label is set before readNested is called, so that a later resume enters the label-1
            // branch and returns the delivered element.
            this.label = 1;
            result = Logger2.readNested(reader, scope, this);
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // COROUTINE_SUSPENDED is passed up unchanged; otherwise the nested result is returned
            // directly.
            if (result == suspended) {
                return suspended;
            }
        }
        return result;
    }
}
