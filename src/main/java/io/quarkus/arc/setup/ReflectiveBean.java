/*
 * Wraps a class as an Arc InjectableBean whose instances come from a supplier, by default one that
 * builds the class by reflection. The constructor fixes the type closure and the scope; proxiedBy
 * and qualifiedBy adjust the bean afterwards and return it for chaining. get decides how an
 * instance is reached: through the container's active context for the scope, through a fresh
 * create when none is active, or, for request scope, through a proxy that looks up the current
 * request's instance on each call. create and resolve fill constructor parameters and @Inject
 * fields from config, events and the container.
 */
package io.quarkus.arc.setup;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Stream;

import javax.annotation.PostConstruct;

import javax.enterprise.context.RequestScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.event.Event;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.Instance;
import javax.inject.Inject;

import org.eclipse.microprofile.config.ConfigProvider;
import org.eclipse.microprofile.config.inject.ConfigProperty;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.smallrye.config.SmallRyeConfig;

/**
 * A bean that the container resolves by its class, the class's superclasses and their interfaces. Its instance comes from a supplier,
 * or is built from its class with its constructor and {@code @Inject} fields resolved from the
 * container. A request-scoped bean hands out a proxy that reaches the current request's instance.
 */
public class ReflectiveBean<T> implements InjectableBean<T> {

    private final Class<?> beanClass;
    /**
     * Filled once by the constructor; getTypes returns this same mutable set.
     */
    private final Set<Type> types = new HashSet<>();
    private final Class<? extends Annotation> scope;
    private final Supplier<T> supplier;
    /**
     * Stays null unless proxiedBy is called, and get reads it only for request scope.
     */
    private Function<Supplier<T>, T> proxy;
    /**
     * Remains the container's default qualifiers until qualifiedBy replaces the whole set.
     */
    private Set<Annotation> qualifiers = Qualifiers.DEFAULT_QUALIFIERS;

    /**
     * Types are Object, each class from beanClass up to Object, and the interfaces each class
     * declares directly. For C extends B implements I, with B implements J, that gives {Object, C,
     * I, B, J}. For an interface bean class getSuperclass returns null, which the null check needs
     * to stop the loop.
     */
    public ReflectiveBean(Class<?> beanClass, Class<? extends Annotation> scope, Supplier<T> supplier) {
        this.beanClass = beanClass;
        this.scope = scope;
        this.supplier = supplier;
        this.types.add(Object.class);
        for (Class<?> c = beanClass; c != null && c != Object.class; c = c.getSuperclass()) {
            this.types.add(c);
            this.types.addAll(Set.of(c.getInterfaces()));
        }
    }

    /** A bean built from its class by injection. */
    @SuppressWarnings("unchecked")
    public ReflectiveBean(Class<T> beanClass, Class<? extends Annotation> scope) {
        // The supplier calls create on every invocation, so each bean creation builds a new
        // object.
        this(beanClass, scope, () -> (T) create(beanClass));
    }

    /** Gives a request-scoped bean the proxy through which its callers reach the current instance. */
    public ReflectiveBean<T> proxiedBy(Function<Supplier<T>, T> proxy) {
        this.proxy = proxy;
        return this;
    }

    /** Gives the bean these qualifiers, in place of {@code @Default}. */
    public ReflectiveBean<T> qualifiedBy(Annotation... qualifiers) {
        // Set.of rejects duplicates and nulls. Any is always added, so qualifiedBy(Readiness)
        // gives {Readiness, Any}.
        this.qualifiers = new HashSet<>(Set.of(qualifiers));
        this.qualifiers.add(Any.Literal.INSTANCE);
        return this;
    }

    @Override
    public Set<Annotation> getQualifiers() {
        return qualifiers;
    }

    @Override
    public String getIdentifier() {
        // The identity hash makes two beans of the same class normally differ, but the value can
        // change between runs.
        return beanClass.getName() + "_" + System.identityHashCode(this);
    }

    @Override
    public Set<Type> getTypes() {
        return types;
    }

    @Override
    public Class<? extends Annotation> getScope() {
        return scope;
    }

    @Override
    public Class<?> getBeanClass() {
        return beanClass;
    }

    @Override
    public T create(CreationalContext<T> creationalContext) {
        // The creational context is ignored; each call runs the supplier again.
        return supplier.get();
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get(CreationalContext<T> creationalContext) {
        // For a scope with an active context, the context returns its instance. Otherwise every
        // call creates a new one: a singleton with no active context is built anew each time.
        if (scope != RequestScoped.class) {
            return Arc.container().getActiveContext(scope) == null ? create(creationalContext)
                    : Arc.container().getActiveContext(scope).get(this, creationalContext);
        }
        // The context is looked up only when the supplier runs, with a new creational context each
        // time, so the result tracks the request active at that call.
        Supplier<T> current = () -> Arc.container().getActiveContext(RequestScoped.class).get(this,
                new CreationalContextImpl<>(this));
        if (proxy != null) {
            return proxy.apply(current);
        }
        // Every interface method is forwarded by reflection to the current instance. The proxy
        // implements only beanClass's own declared interfaces.
        InvocationHandler handler = (p, method, args) -> method.invoke(current.get(), args);
        return (T) Proxy.newProxyInstance(beanClass.getClassLoader(), beanClass.getInterfaces(), handler);
    }

    /**
     * Builds an instance with the constructor that has {@code @Inject}, or the only one, fills its
     * {@code @Inject} fields and calls its {@code @PostConstruct} method.
     */
    public static Object create(Class<?> type) {
        try {
            // If no constructor is @Inject or no-arg, the first declared one is used. If several
            // qualify, the last in getDeclaredConstructors order wins.
            Constructor<?> constructor = type.getDeclaredConstructors()[0];
            for (Constructor<?> c : type.getDeclaredConstructors()) {
                if (c.isAnnotationPresent(Inject.class) || c.getParameterCount() == 0) {
                    constructor = c;
                }
            }
            constructor.setAccessible(true);
            Object[] args = new Object[constructor.getParameterCount()];
            for (int i = 0; i < args.length; i++) {
                // Each parameter is resolved from its generic type and its own annotations, so
                // @ConfigProperty and qualifiers on a parameter apply.
                args[i] = resolve(constructor.getGenericParameterTypes()[i], constructor.getParameterAnnotations()[i]);
            }
            Object instance = constructor.newInstance(args);
            // Fields of the class itself are set before those of its superclasses. Static fields
            // are skipped even when marked @Inject.
            for (Class<?> c = type; c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (field.isAnnotationPresent(Inject.class) && !Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        field.set(instance, resolve(field.getGenericType(), field.getAnnotations()));
                    }
                }
            }
            // Only methods declared on type itself are scanned, after all fields are set. A
            // superclass's @PostConstruct method is not called.
            for (Method method : type.getDeclaredMethods()) {
                if (method.isAnnotationPresent(PostConstruct.class)) {
                    method.setAccessible(true);
                    method.invoke(instance);
                }
            }
            return instance;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + type, e);
        }
    }

    /**
     * The value of a {@code @ConfigProperty}, an {@code Event<X>}, or the instance, or for {@code Instance<X>} the
     * instances, of the type with the qualifiers among the annotations.
     */
    private static Object resolve(Type type, Annotation[] annotations) {
        // @ConfigProperty is checked before anything else, so such an injection point never
        // reaches the container.
        for (Annotation annotation : annotations) {
            if (annotation instanceof ConfigProperty) {
                ConfigProperty property = (ConfigProperty) annotation;
                // Primitive boolean maps to Boolean for the lookup; any other type is cast to
                // Class.
                Class<?> raw = type == boolean.class ? Boolean.class : (Class<?>) type;
                Object value = ConfigProvider.getConfig().getOptionalValue(property.name(), raw).orElse(null);
                // The declared default is converted only when the property is absent and the
                // default differs from the unconfigured marker.
                if (value == null && !property.defaultValue().equals(ConfigProperty.UNCONFIGURED_VALUE)) {
                    value = ((SmallRyeConfig) ConfigProvider.getConfig()).convert(property.defaultValue(), raw);
                }
                // An unset boolean with no default becomes false, and so does a Boolean. Example:
                // @ConfigProperty(name="x") boolean x with x unset gives Boolean.FALSE.
                return value == null && raw == Boolean.class ? Boolean.FALSE : value;
            }
        }
        // Event<X> selects X's class from the bean manager's event; X must be a plain class for
        // the cast.
        if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == Event.class) {
            return Arc.container().beanManager().getEvent().select(
                    (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0]);
        }
        // Only annotations named in QUALIFIERS pass, which drops @Inject and other markers that
        // field.getAnnotations includes. @Inject @Readiness gives [Readiness].
        Annotation[] qualifiers = Stream.of(annotations)
                .filter(a -> Default_ComponentsProvider.QUALIFIERS.contains(a.annotationType().getName()))
                .toArray(Annotation[]::new);
        // Instance<List<String>> selects by List.class: a parameterized element is reduced to its
        // raw type.
        if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == Instance.class) {
            Type element = ((ParameterizedType) type).getActualTypeArguments()[0];
            return Arc.container().select(
                    (Class<?>) (element instanceof ParameterizedType ? ((ParameterizedType) element).getRawType() : element),
                    qualifiers);
        }
        // The instance is fetched at once, so the dependency is resolved when the owner is built.
        return Arc.container().instance(type, qualifiers).get();
    }
}
