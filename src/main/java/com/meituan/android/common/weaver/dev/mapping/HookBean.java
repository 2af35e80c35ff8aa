/*
 * Describes one method redirect: the class, name and JVM descriptor of the method to hook, and the
 * class and name of the method to call in its place. HookBeanBuilder collects these as dotted Java
 * names and Class objects. It lets mapping callbacks rename classes and methods in place, then
 * build converts everything to slash-form internal names and a descriptor. Call fromMethod before
 * onMappingMethod or build, because both read fromMethodName, fromArgsStr and returnType. Call
 * toMethod before build, which dereferences toClazz.
 */
package com.meituan.android.common.weaver.dev.mapping;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;

@Keep
public class HookBean {
    /**
     * sample: com.example.service.InfoService
     * robust: com/example/service/InfoService
     */
    @Keep
    public String fromClazzName;
    /**
     * sample: getChannel
     */
    @Keep
    public String fromMethodName;
    /**
     * sample: String(Context,Request,Callback)
     * robust: (Landroid/content/Context;Lcom/example/core/Request;Lcom/example/core/Callback;)Ljava/lang/String;
     */
    @Keep
    public String fromSignature;
    /**
     * sample: com.example.service.InfoService
     * robust: Lcom/example/service/InfoService;
     */
    @Keep
    public String toClazzName;
    /**
     * sample: getChannel
     */
    @Keep
    public String toMethodName;

    /**
     * Mutable staging area for a HookBean; the fields stay public so mapping code can read and
     * rename them before build.
     */
    public static class HookBeanBuilder {
        public String fromClazz;
        public String fromMethodName;
        /**
         * Comma-joined argument class names built once by fromMethod, used only as the overload
         * key in onMappingMethod.
         */
        public String fromArgsStr;
        /**
         * Holds only String or Class entries; String entries are class names that onMapping may
         * rewrite.
         */
        public Object[] args;
        /**
         * A String for reference-type Class returns, otherwise the Class or String the caller
         * passed.
         */
        public Object returnType;
        public String toClazz;
        public String toMethodName;

        public HookBeanBuilder(String fromClazz) {
            this.fromClazz = fromClazz;
        }

        /**
         * Replaces every reference to a renamed class with its new name.
         */
        public boolean onMapping(String oldName, String newName) {
            // Only a String returnType can match here; a primitive or array Class never equals a
            // String name.
            if (oldName.equals(returnType)) {
                returnType = newName;
            }

            if (args != null) {
                // Writes into the same array passed to fromMethod, so a caller-held varargs array
                // sees the rename too; fromArgsStr is not recomputed here and keeps the names as
                // given to fromMethod.
                for (int i = 0; i < args.length; i++) {
                    Object arg = args[i];
                    if(arg instanceof String) {
                        if(oldName.equals(arg)) {
                            args[i] = newName;
                        }
                    }
                }
            }
            // The return value reports only whether the hooked class itself was renamed; argument
            // and return-type renames do not affect it.
            if (fromClazz.equals(oldName)) {
                fromClazz = newName;
                return true;
            }
            return false;
        }

        public void onMappingMethod(String oldClazz, String oldName, String newName, String args) {
            // Class, method name and argument string must all match, so an overload with other
            // parameters is left alone; e.g. args ("a.Ctx", int.class) give the key "a.Ctx,int".
            if (fromClazz.equals(oldClazz) && fromMethodName.equals(oldName) && fromArgsStr.equals(args)) {
                fromMethodName = newName;
            }
        }

        /**
         * 入参必须是 String 或者 Class
         */
        public HookBeanBuilder fromMethod(String method, @NonNull Object returnType, Object... args) {
            fromMethodName = method;
            // Non-primitive, non-array Class return types are stored as their name string so onMapping
            // can match them against mapping names. Primitive and array Classes stay a Class so they
            // still get their own descriptor.
            if (returnType instanceof Class && !((Class<?>) returnType).isPrimitive()
                    && !((Class<?>) returnType).isArray()) {
                this.returnType = ((Class<?>) returnType).getName();
            } else {
                this.returnType = returnType;
            }
            this.args = args;
            // Class.getName is used for Class args, so int.class contributes "int" and a String
            // arg is copied unchanged.
            StringBuilder stringBuilder = new StringBuilder();
            if (args != null) {
                for (Object arg : args) {
                    if (arg instanceof String) {
                        stringBuilder.append(arg).append(",");
                    } else if (arg instanceof Class) {
                        stringBuilder.append(((Class) arg).getName()).append(",");
                    } else {
                        // fromMethodName, returnType and args are already assigned when this
                        // throws.
                        throw new IllegalArgumentException("args only support string or class");
                    }
                }
                // Drops the trailing comma; with no args the key stays the empty string.
                if (stringBuilder.length() > 0) {
                    stringBuilder.setLength(stringBuilder.length() - 1);
                }
            }
            fromArgsStr = stringBuilder.toString();
            return this;
        }

        public HookBeanBuilder toMethod(String clazz, String method) {
            toClazz = clazz;
            toMethodName = method;
            return this;
        }

        /**
         * Maps a primitive Class to its one-letter JVM descriptor; void is included because return
         * types go through here too.
         */
        public char primitive2Signature(Class<?> clazz) {
            if (clazz == byte.class) {
                return 'B';
            } else if (clazz == char.class) {
                return 'C';
            } else if (clazz == double.class) {
                return 'D';
            } else if (clazz == float.class) {
                return 'F';
            } else if (clazz == int.class) {
                return 'I';
            } else if (clazz == long.class) {
                return 'J';
            } else if (clazz == short.class) {
                return 'S';
            } else if (clazz == boolean.class) {
                return 'Z';
            } else if (clazz == void.class) {
                return 'V';
            } else {
                throw new IllegalArgumentException("type is " + clazz);
            }
        }

        public String clazz2Signature(Object object) {
            if (object instanceof Class) {
                Class clazz = (Class) object;
                if (clazz.isArray()) {
                    // 已经在数组循环处处理过了. 这里抛异常避免误用
                    throw new RuntimeException("Not supported array nested");
                } else {
                    if (clazz.isPrimitive()) {
                        return String.valueOf(primitive2Signature(clazz));
                    } else {
                        return "L" + clazz.getName().replace(".", "/") + ";";
                    }
                }
            } else if (object instanceof String) {
                // A String is always treated as a reference type, so it cannot express a primitive
                // or an array.
                return "L" + ((String) object).replace(".", "/") + ";";
            } else {
                throw new IllegalArgumentException("only support String or class");
            }
        }

        /**
         * 将 java 类型的方法签名. 转换成 asm 中的方法签名
         * sample:
         * Input: String(Context,Request,Callback)
         * Output: (Landroid/content/Context;Lcom/example/core/Request;Lcom/example/core/Callback;)Ljava/lang/String;
         */
        @VisibleForTesting
        public String toSignatureName() {
            // One '[' is written per array argument, so only one-dimensional arrays work. A nested
            // component type reaches clazz2Signature as an array and throws. E.g. args
            // (int[].class, "a.B") with void.class give "([ILa/B;)V".
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("(");
            if (args != null) {
                for (Object arg : args) {
                    if (arg instanceof Class && ((Class<?>) arg).isArray()) {
                        Class argCls = (Class<?>) arg;
                        stringBuilder.append('[');
                        stringBuilder.append(clazz2Signature(argCls.getComponentType()));
                    } else {
                        stringBuilder.append(clazz2Signature(arg));
                    }
                }
            }
            stringBuilder.append(")");

            // Reference-type Class returns were turned into Strings by fromMethod and reach
            // clazz2Signature's String branch.
            if (returnType instanceof Class && ((Class<?>) returnType).isArray()) {
                stringBuilder.append('[');
                stringBuilder.append(clazz2Signature(((Class<?>) returnType).getComponentType()));
            } else {
                stringBuilder.append(clazz2Signature(returnType));
            }

            return stringBuilder.toString();
        }

        /**
         * Throws if toMethod was never called, since toClazz is then null.
         */
        public HookBean build() {
            HookBean bean = new HookBean();
            bean.fromClazzName = fromClazz.replace(".", "/");
            bean.fromMethodName = fromMethodName;
            bean.fromSignature = toSignatureName();

            // Unlike fromClazzName ("com.x.Y" to "com/x/Y"), the target is wrapped as a
            // descriptor: "Lcom/x/Y;".
            bean.toClazzName = "L" + toClazz.replace(".", "/") + ";";
            bean.toMethodName = toMethodName;
            return bean;
        }
    }
}
