/*
 * Links one context element in front of a rest context, forming a chain that get, fold and
 * minusKey walk. Each call handles the outer element itself and hands the rest of the work to the
 * rest context.
 */
package app.coroutines;

import java.io.Serializable;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * A context of one element over the rest of a context. The element is the outermost: get looks at
 * it first, and fold visits it after the rest.
 */
public final class CombinedContext implements CoroutineContext, Serializable {
   private final CoroutineContext.Element element;
   private final CoroutineContext rest;

   public CombinedContext(CoroutineContext.Element element, CoroutineContext rest) {
      Intrinsics.checkNotNullParameter(element, "element");
      Intrinsics.checkNotNullParameter(rest, "rest");
      this.element = element;
      this.rest = rest;
   }

   @Override
   public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
      Intrinsics.checkNotNullParameter(operation, "operation");
      // The rest is folded first and this element last. For a chain whose rest is name and whose
      // element is job, a fold that appends to a list yields [name, job].
      return operation.invoke(this.rest.fold(initial, operation), this.element);
   }

   @Override
   public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
      Intrinsics.checkNotNullParameter(key, "key");
      E found = this.element.get(key);
      // A match on the outer element wins, and the rest is searched only when that lookup gives
      // null.
      return found != null ? found : this.rest.get(key);
   }

   @Override
   public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
      Intrinsics.checkNotNullParameter(key, "key");
      if (this.element.get(key) != null) {
         // Removing the outer element's key drops just that element and returns the rest
         // untouched.
         return this.rest;
      }
      CoroutineContext newRest = this.rest.minusKey(key);
      if (newRest == this.rest) {
         // An unchanged rest means the key was absent, so the same object comes back and callers
         // can compare by identity.
         return this;
      }
      // When the rest empties, the lone element is returned itself rather than wrapped around the
      // empty context.
      return newRest == EmptyContext.INSTANCE ? this.element : new CombinedContext(this.element, newRest);
   }
}
