/*
 * Context made of elements looked up by key: get finds one, minusKey drops one, and fold visits
 * them with an accumulator. An Element is a context holding only itself, and ElementHelpers apply
 * those rules to it.
 */
package app.coroutines;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public interface CoroutineContext {
   <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation);

   <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key);

   CoroutineContext minusKey(CoroutineContext.Key<?> key);

   public interface Element extends CoroutineContext {
      @Override
      <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key);

      CoroutineContext.Key<?> getKey();

      public static final class ElementHelpers {
         public static <E extends CoroutineContext.Element> E getElementOf(CoroutineContext.Element element, CoroutineContext.Key<E> key) {
            Intrinsics.checkNotNullParameter(key, "key");
            // Keys are compared with equals. A different key yields null, so the unchecked cast
            // only ever applies to this element.
            return (E)(!Intrinsics.areEqual(element.getKey(), key) ? null : element);
         }

         public static CoroutineContext minusKeyOf(CoroutineContext.Element element, CoroutineContext.Key<?> key) {
            Intrinsics.checkNotNullParameter(key, "key");
            CoroutineContext result;
            // Removing the element's own key leaves the empty context; any other key leaves the
            // element unchanged.
            if (Intrinsics.areEqual(element.getKey(), key)) {
               result = EmptyContext.INSTANCE;
            } else {
               result = element;
            }

            return result;
         }
      }
   }

   public interface Key<E extends CoroutineContext.Element> {
   }
}
