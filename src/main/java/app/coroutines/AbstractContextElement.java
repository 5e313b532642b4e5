/*
 * Base for a context element that also acts as a one-entry context identified by a fixed key. get
 * and minusKey compare the given key with that key, fold applies the operation once to the
 * element, and plus merges another context onto it through CombineAccumulator.
 */
package app.coroutines;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractContextElement implements CoroutineContext.Element {
   private final CoroutineContext.Key<?> key;

   @Override
   public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
      Intrinsics.checkNotNullParameter(operation, "operation");
      return operation.invoke(initial, this);
   }

   /**
    * An empty argument returns this element. Otherwise each element of the argument is folded onto
    * this one, so an argument element with the same key replaces this one.
    */
   public CoroutineContext plus(CoroutineContext coroutineContext) {
      Intrinsics.checkNotNullParameter(coroutineContext, "context");
      CoroutineContext result;
      if (coroutineContext == EmptyContext.INSTANCE) {
         result = this;
      } else {
         result = coroutineContext.fold((CoroutineContext) this, CombineAccumulator.INSTANCE);
      }

      return result;
   }

   public AbstractContextElement(CoroutineContext.Key<?> key) {
      Intrinsics.checkNotNullParameter(key, "key");
      this.key = key;
   }

   @Override
   public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
      return CoroutineContext.Element.ElementHelpers.getElementOf(this, key);
   }

   @Override
   public CoroutineContext.Key<?> getKey() {
      return this.key;
   }

   @Override
   public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
      return CoroutineContext.Element.ElementHelpers.minusKeyOf(this, key);
   }
}
