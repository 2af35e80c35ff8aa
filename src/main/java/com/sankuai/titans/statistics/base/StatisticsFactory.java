/*
 * Turns one annotated interface method into a reusable recipe for building StatisticsEntity
 * objects. The nested Builder reads the method's annotations. Exactly one @NAME on the method
 * supplies the entity name, and each parameter's @Body, @Time or @Detail annotation selects the
 * matching ParameterHandler, stored at that parameter's index. build parses the method annotation,
 * then the parameter annotations, then copies the name and the handler array into a new factory.
 * create later starts a fresh entity builder with that name, checks the argument count against the
 * handler count, and lets handler i apply argument i.
 */
package com.sankuai.titans.statistics.base;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.titans.protocol.bean.report.StatisticsEntity;
import com.sankuai.titans.statistics.annotation.Body;
import com.sankuai.titans.statistics.annotation.Detail;
import com.sankuai.titans.statistics.annotation.NAME;
import com.sankuai.titans.statistics.annotation.Time;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

/**
 * 负责把API接口解析成对象
 */
public final class StatisticsFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6090944063304089569L);
    }

    /**
     * Parses the method anew on each call and returns a new factory; nothing is cached here.
     */
    public static StatisticsFactory parseAnnotations(Method method) {
        return new StatisticsFactory.Builder(method).build();
    }

    public String name;
    /**
     * Holds one handler per method parameter, in declaration order; it stays null when the method
     * has no parameters.
     */
    public ParameterHandler<?>[] parameterHandlers;

    public StatisticsFactory(Builder builder) {
        if (PatchProxy.isSupport(new Object[]{builder}, this, changeQuickRedirect, false, "84ae773c5fb8c9486ae6c371be7fd037", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{builder}, this, changeQuickRedirect, false, "84ae773c5fb8c9486ae6c371be7fd037");
            return;
        }
        this.name = builder.name;
        this.parameterHandlers = builder.parameterHandlers;
    }


    /**
     * Builds one entity from the actual call arguments without changing the factory, so one
     * instance can serve many calls.
     */
    public final StatisticsEntity create(Object... args) {
        if (PatchProxy.isSupport(new Object[]{args}, this, changeQuickRedirect, false, "ae6ec0426c81413c4d1ca19bf2b09e95", 4611686018427387904L)) {
            return (StatisticsEntity) PatchProxy.accessDispatch(new Object[]{args}, this, changeQuickRedirect, false, "ae6ec0426c81413c4d1ca19bf2b09e95");
        }
        StatisticsEntity.Builder builder = new StatisticsEntity.Builder().name(name);
        ParameterHandler[] handlers = this.parameterHandlers;
        // A proxied method with no parameters delivers null args, which counts as zero arguments
        // here.
        int argumentCount = args != null ? args.length : 0;
        // A method without parameters has no handlers
        int handlerCount = handlers != null ? handlers.length : 0;
        // Example: a method with two annotated parameters has two handlers, so calling create with
        // three arguments throws here instead of dropping one.
        if (argumentCount != handlerCount) {
            throw new IllegalArgumentException("Argument count (" + argumentCount + ") doesn't match expected count (" + handlerCount + ")");
        }
        // Argument p goes to handler p, so args must follow the method's parameter order. A null
        // handlers array is only reached when argumentCount is 0, so the loop never dereferences
        // it.
        for (int p = 0; p < argumentCount; p++) {
            //noinspection unchecked
            handlers[p].apply(builder, args[p]);
        }

        return builder.build();
    }

    static final class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;


        public Method method;
        public Annotation[] methodAnnotations;
        /**
         * The outer index is the parameter position; the inner array lists that parameter's
         * annotations.
         */
        public Annotation[][] parameterAnnotationsArray;
        /**
         * Filled by build: name by parseMethodAnnotation and parameterHandlers by
         * parseParameterAnnotation.
         */
        public String name;
        public ParameterHandler<?>[] parameterHandlers;

        public Builder(Method method) {
            if (PatchProxy.isSupport(new Object[]{method}, this, changeQuickRedirect, false, "2cb8356a50c473ed5ea5bebbd3521395", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{method}, this, changeQuickRedirect, false, "2cb8356a50c473ed5ea5bebbd3521395");
                return;
            }
            this.method = method;
            // Annotations are read once here; the parse methods work only on these arrays, not on
            // method.
            this.methodAnnotations = method.getAnnotations();
            this.parameterAnnotationsArray = method.getParameterAnnotations();

        }

        public final StatisticsFactory build() {
            if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "d982d27ae6a6fef238c77a59fe7b67f0", 4611686018427387904L)) {
                return (StatisticsFactory) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "d982d27ae6a6fef238c77a59fe7b67f0");
            }
            // Both parses must finish before the constructor copies name and parameterHandlers.
            // Each parse throws a RuntimeException on a malformed method, so no factory is created
            // in that case.
            parseMethodAnnotation();
            parseParameterAnnotation();
            return new StatisticsFactory(this);
        }

        private void parseMethodAnnotation() {
            if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "6d58873321816e10f0fab922a2a62361", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "6d58873321816e10f0fab922a2a62361");
                return;
            }
            Annotation[] annotations = this.methodAnnotations;
            if (annotations == null || annotations.length == 0) {
                throw new RuntimeException("method annotation is empty");
            }

            // The method must carry exactly one annotation, and it must be @NAME. For example,
            // @NAME plus any other annotation fails this length check before the type check is
            // reached.
            if (annotations.length > 1) {
                throw new RuntimeException("only one method annotation is allowed");
            }

            Annotation annotation = annotations[0];
            if (!(annotation instanceof NAME)) {
                throw new RuntimeException("only @NAME annotation is allowed");
            }

            this.name = ((NAME) annotation).value();
        }

        private void parseParameterAnnotation() {
            if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "35ce4ae6f3eaf4ac1473de195145af22", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "35ce4ae6f3eaf4ac1473de195145af22");
                return;
            }
            Annotation[][] annotationsArray = this.parameterAnnotationsArray;
            // With no parameters, parameterHandlers stays null, which create treats as zero
            // handlers.
            if (annotationsArray == null || annotationsArray.length == 0) {
                return;
            }

            int parameterCount = annotationsArray.length;
            this.parameterHandlers = new ParameterHandler<?>[parameterCount];

            for (int i = 0; i < parameterCount; i++) {
                Annotation[] annotations = this.parameterAnnotationsArray[i];
                // Each parameter may carry at most one annotation, and that annotation's type
                // decides how the argument is written.
                if (annotations.length > 1) {
                    throw new RuntimeException("only one parameter annotation is allowed");
                }

                Annotation annotation = annotations[0];
                ParameterHandler<?> handler = parseParameter(annotation);
                this.parameterHandlers[i] = handler;
            }

        }

        /**
         * Creates a new handler instance on every call. Any annotation other than the three listed
         * fails the whole parse.
         */
        private ParameterHandler<?> parseParameter(Annotation annotation) {
            if (PatchProxy.isSupport(new Object[]{annotation}, this, changeQuickRedirect, false, "4f8e09eca0feee7b37907504c4b13fda", 4611686018427387904L)) {
                return (ParameterHandler<?>) PatchProxy.accessDispatch(new Object[]{annotation}, this, changeQuickRedirect, false, "4f8e09eca0feee7b37907504c4b13fda");
            }
            if (annotation instanceof Body) {
                return new ParameterHandler.Body<>();
            } else if (annotation instanceof Time) {
                return new ParameterHandler.Time();
            } else if (annotation instanceof Detail) {
                return new ParameterHandler.Detail();
            } else {
                throw new RuntimeException("unknown annotation");
            }
        }
    }


}
