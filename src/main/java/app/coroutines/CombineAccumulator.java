/*
 * Fold step that adds one element to an accumulated context. Any entry with the same key is
 * removed first, and any interceptor left in the rest becomes the outer part of the result.
 */
package app.coroutines;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CombineAccumulator extends Lambda<CoroutineContext> implements Function2<CoroutineContext, CoroutineContext.Element, CoroutineContext> {
   public static final CombineAccumulator INSTANCE = new CombineAccumulator();

   public CombineAccumulator() {
      super(2);
   }

   @Override
   public final CoroutineContext invoke(CoroutineContext coroutineContext, CoroutineContext.Element element) {
      Intrinsics.checkNotNullParameter(coroutineContext, "acc");
      Intrinsics.checkNotNullParameter(element, "element");
      // Removing the key first means a repeated key replaces the older entry instead of adding a
      // second one.
      CoroutineContext minusKey = coroutineContext.minusKey(element.getKey());
      EmptyContext empty = EmptyContext.INSTANCE;
      CoroutineContext result = element;
      // Example: if acc holds A and interceptor I, adding B gives CombinedContext(I,
      // CombinedContext(B, A)). If acc held only an entry with B's key, B alone is returned.
      if (minusKey != empty) {
         ContinuationInterceptor.InterceptorKey interceptorKey = ContinuationInterceptor.InterceptorKey.INSTANCE;
         ContinuationInterceptor continuationInterceptor = minusKey.get(interceptorKey);
         if (continuationInterceptor == null) {
            result = new CombinedContext(element, minusKey);
         } else {
            CoroutineContext rest = minusKey.minusKey(interceptorKey);
            if (rest == empty) {
               result = new CombinedContext(continuationInterceptor, element);
            } else {
               result = new CombinedContext(continuationInterceptor, new CombinedContext(element, rest));
            }
         }
      }

      return result;
   }
}
