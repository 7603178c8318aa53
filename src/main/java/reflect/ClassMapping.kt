package reflect

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass

/**
 * Returns the Java class for this KClass, swapping a primitive for its boxed wrapper, so
 * Int::class gives java.lang.Integer instead of int.
 */
val <T : Any> KClass<T>.javaClassKotlin: Class<T>
    get() {
        var javaClass = (this as ClassBasedDeclarationContainer).jClass as Class<T>
        if (javaClass.isPrimitive) {
            // Any name not listed here leaves the class unchanged.
            when (javaClass.name) {
                "boolean" -> javaClass = Boolean::class.javaObjectType as Class<T>
                "char" -> javaClass = Char::class.javaObjectType as Class<T>
                "byte" -> javaClass = Byte::class.javaObjectType as Class<T>
                "short" -> javaClass = Short::class.javaObjectType as Class<T>
                "int" -> javaClass = Int::class.javaObjectType as Class<T>
                "float" -> javaClass = Float::class.javaObjectType as Class<T>
                "long" -> javaClass = Long::class.javaObjectType as Class<T>
                "double" -> javaClass = Double::class.javaObjectType as Class<T>
            }
        }
        return javaClass
    }
