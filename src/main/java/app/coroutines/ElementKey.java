/*
 * Key derived from a base key that carries a cast function for elements and the root key of its
 * chain.
 */
package app.coroutines;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class ElementKey<B extends CoroutineContext.Element, E extends B> implements CoroutineContext.Key<E> {
   public final Function1<CoroutineContext.Element, E> safeCast;
   public final CoroutineContext.Key<?> topKey;

   public ElementKey(CoroutineContext.Key<B> baseKey, Function1<? super CoroutineContext.Element, ? extends E> safeCast) {
      Intrinsics.checkNotNullParameter(baseKey, "baseKey");
      this.safeCast = (Function1<CoroutineContext.Element, E>) (Function1) safeCast;
      CoroutineContext.Key key;
      // Chains collapse to their root: if K1's base is the plain key P and K2's base is K1, both
      // get topKey P.
      if (baseKey instanceof ElementKey) {
         key = ((ElementKey) baseKey).topKey;
      } else {
         key = baseKey;
      }

      this.topKey = key;
   }
}
