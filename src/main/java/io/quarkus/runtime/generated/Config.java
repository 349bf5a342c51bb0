/*
 * Builds one SmallRye configuration when the class loads, registers it with QuarkusConfigFactory,
 * and fills each public static config root from it. root derives a root's property prefix from its
 * ConfigRoot name or its class name. fill walks the fields by reflection and sets each from its
 * property, its ConfigItem default or an empty value, recursing into config groups. map builds map
 * entries from the property names, and converter picks a converter by declared type. Static fields
 * initialise in textual order, so CONFIG must stay above every root.
 */
package io.quarkus.runtime.generated;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.eclipse.microprofile.config.spi.Converter;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.annotations.ConfigGroup;
import io.quarkus.runtime.annotations.ConfigItem;
import io.quarkus.runtime.annotations.ConfigRoot;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.HyphenateEnumConverter;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.smallrye.config.Converters;
import io.smallrye.config.SmallRyeConfig;

/**
 * The config roots the startup tasks read, filled from application.properties (and the system
 * properties and environment) over the defaults their {@link ConfigItem}s declare.
 */
public class Config {

    /**
     * Built before any root below because root and fill read it; a root moved above this line
     * would find CONFIG still null.
     */
    public static final SmallRyeConfig CONFIG = ConfigUtils.configBuilder(true, LaunchMode.NORMAL).build();

    static {
        // Registers the configuration after CONFIG exists and before any root is filled.
        QuarkusConfigFactory.setConfig(CONFIG);
    }

    public static io.quarkus.datasource.runtime.DataSourcesRuntimeConfig DataSourcesRuntimeConfig = root(
            new io.quarkus.datasource.runtime.DataSourcesRuntimeConfig());
    public static io.quarkus.amazon.dynamodb.runtime.DynamodbConfig DynamodbConfig = root(
            new io.quarkus.amazon.dynamodb.runtime.DynamodbConfig());
    public static io.quarkus.vertx.http.runtime.HttpBuildTimeConfig HttpBuildTimeConfig = root(
            new io.quarkus.vertx.http.runtime.HttpBuildTimeConfig());
    public static io.quarkus.vertx.http.runtime.HttpConfiguration HttpConfiguration_2 = root(
            new io.quarkus.vertx.http.runtime.HttpConfiguration());
    public static io.quarkus.runtime.LiveReloadConfig LiveReloadConfig_2 = root(new io.quarkus.runtime.LiveReloadConfig());
    public static io.quarkus.micrometer.runtime.config.MicrometerConfig MicrometerConfig = root(
            new io.quarkus.micrometer.runtime.config.MicrometerConfig());
    public static io.quarkus.mongodb.runtime.MongodbConfig MongodbConfig = root(new io.quarkus.mongodb.runtime.MongodbConfig());
    public static io.quarkus.oidc.runtime.OidcConfig OidcConfig = root(new io.quarkus.oidc.runtime.OidcConfig());
    public static io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig OpenApiRuntimeConfig = root(
            new io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig());
    public static io.quarkus.logging.sentry.SentryConfig SentryConfig_2 = root(new io.quarkus.logging.sentry.SentryConfig());
    public static io.quarkus.runtime.shutdown.ShutdownConfig ShutdownConfig = root(
            new io.quarkus.runtime.shutdown.ShutdownConfig());
    public static io.quarkus.runtime.TlsConfig TlsConfig = root(new io.quarkus.runtime.TlsConfig());
    public static io.quarkus.opentelemetry.runtime.config.TracerRuntimeConfig TracerRuntimeConfig = root(
            new io.quarkus.opentelemetry.runtime.config.TracerRuntimeConfig());
    public static io.quarkus.vertx.core.runtime.config.VertxConfiguration VertxConfiguration = root(
            new io.quarkus.vertx.core.runtime.config.VertxConfiguration());

    // The roots below are read by the added startup tasks and the beans.
    public static io.quarkus.runtime.ThreadPoolConfig ThreadPoolConfig = root(new io.quarkus.runtime.ThreadPoolConfig());
    public static io.quarkus.runtime.LocalesBuildTimeConfig LocalesBuildTimeConfig = root(
            new io.quarkus.runtime.LocalesBuildTimeConfig());
    public static io.quarkus.hibernate.validator.runtime.HibernateValidatorBuildTimeConfig HibernateValidatorBuildTimeConfig = root(
            new io.quarkus.hibernate.validator.runtime.HibernateValidatorBuildTimeConfig());
    public static io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig DataSourcesBuildTimeConfig = root(
            new io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig());
    public static io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig DataSourcesJdbcBuildTimeConfig = root(
            new io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig());
    public static io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig DataSourcesJdbcRuntimeConfig = root(
            new io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig());
    public static io.quarkus.micrometer.runtime.config.runtime.HttpServerConfig HttpServerConfig = root(
            new io.quarkus.micrometer.runtime.config.runtime.HttpServerConfig());
    public static io.quarkus.micrometer.runtime.config.runtime.HttpClientConfig HttpClientConfig = root(
            new io.quarkus.micrometer.runtime.config.runtime.HttpClientConfig());
    public static io.quarkus.micrometer.runtime.config.runtime.VertxConfig VertxConfig = root(
            new io.quarkus.micrometer.runtime.config.runtime.VertxConfig());
    public static io.quarkus.micrometer.runtime.config.runtime.PrometheusRuntimeConfig PrometheusRuntimeConfig = root(
            new io.quarkus.micrometer.runtime.config.runtime.PrometheusRuntimeConfig());
    public static io.quarkus.swaggerui.runtime.SwaggerUiRuntimeConfig SwaggerUiRuntimeConfig = root(
            new io.quarkus.swaggerui.runtime.SwaggerUiRuntimeConfig());

    /** Fills a config root under the name its {@link ConfigRoot} gives, or its class name less the suffix. */
    public static <T> T root(T root) {
        // The root's class must carry ConfigRoot, or getAnnotation yields null and this line
        // throws NullPointerException. For a hyphenated name the suffix is cut and the rest
        // dashified: DataSourcesJdbcBuildTimeConfig becomes DataSourcesJdbc, then
        // data-sources-jdbc, giving the prefix quarkus.data-sources-jdbc.
        String name = root.getClass().getAnnotation(ConfigRoot.class).name();
        if (name.equals(ConfigItem.HYPHENATED_ELEMENT_NAME)) {
            // The pattern is anchored at the end and the leftmost match wins. TracerRuntimeConfig
            // therefore loses all of RuntimeConfig, not just Config, and becomes tracer.
            name = dashify(root.getClass().getSimpleName()
                    .replaceAll("(RunTimeConfig|RuntimeConfig|BuildTimeConfig|Config|Configuration)$", ""));
        }
        return fill(name.equals(ConfigItem.PARENT) ? "quarkus" : "quarkus." + name, root);
    }

    private static <T> T fill(String prefix, T group) {
        try {
            List<Field> fields = new ArrayList<>();
            // Collects the fields of the class and then of each superclass up to Object, so
            // inherited config fields are filled too.
            for (Class<?> c = group.getClass(); c != Object.class; c = c.getSuperclass()) {
                fields.addAll(List.of(c.getDeclaredFields()));
            }
            for (Field field : fields) {
                if (field.isSynthetic() || Modifier.isFinal(field.getModifiers()) || Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                ConfigItem item = field.getAnnotation(ConfigItem.class);
                String name = item == null ? ConfigItem.HYPHENATED_ELEMENT_NAME : item.name();
                // For example, field maxThreads under prefix quarkus.thread-pool gives
                // quarkus.thread-pool.max-threads. ELEMENT_NAME would give
                // quarkus.thread-pool.maxThreads instead, and PARENT reuses the prefix itself.
                String key = name.equals(ConfigItem.PARENT) ? prefix
                        : prefix + "." + (name.equals(ConfigItem.HYPHENATED_ELEMENT_NAME) ? dashify(field.getName())
                                : name.equals(ConfigItem.ELEMENT_NAME) ? field.getName() : name);
                Class<?> type = field.getType();
                if (type.isAnnotationPresent(ConfigGroup.class)) {
                    // A config group gets a new instance from its no-argument constructor, filled
                    // under the field's key, so nested groups recurse to any depth.
                    field.set(group, fill(key, type.getDeclaredConstructor().newInstance()));
                } else if (type == Map.class) {
                    // The field must be declared with type arguments, because the value type is
                    // the second one; a raw Map fails the ParameterizedType cast.
                    field.set(group, name.equals(ConfigItem.PARENT) ? new HashMap<>()
                            : map(key, ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[1]));
                } else {
                    Converter<?> converter = converter(field.getGenericType());
                    Optional<?> value = CONFIG.getOptionalValue(key, converter);
                    // The declared default is used only when no property is set and a default
                    // exists. A converter that returns null for the default leaves the value
                    // empty.
                    if (value.isEmpty() && item != null && !item.defaultValue().equals(ConfigItem.NO_DEFAULT)) {
                        value = Optional.ofNullable(converter.convert(item.defaultValue()));
                    }
                    if (value.isPresent()) {
                        field.set(group, value.get());
                    } else if (type == Optional.class) {
                        field.set(group, Optional.empty());
                    } else if (type == List.class) {
                        field.set(group, new ArrayList<>());
                    } else if (type.getName().startsWith("java.util.Optional")) {
                        field.set(group, type.getMethod("empty").invoke(null));
                    }
                }
            }
            return group;
        } catch (ReflectiveOperationException e) {
            // Reflection failures, such as a group whose no-argument constructor is missing or not
            // accessible, surface as IllegalStateException naming the prefix.
            throw new IllegalStateException("Cannot fill the configuration under " + prefix, e);
        }
    }

    /**
     * A map under the key: an entry for each name that follows the key in the property names, its value
     * a group filled under "key.name" or the value of that property. A name in quotes may hold dots, and
     * is entered without its quotes. A map whose names would stand right under its group's own properties
     * is left empty.
     */
    private static Map<String, Object> map(String key, Type valueType) throws ReflectiveOperationException {
        // Scans every property name, so the cost grows with the whole configuration, not with the
        // size of the map.
        Map<String, Object> map = new HashMap<>();
        for (String property : CONFIG.getPropertyNames()) {
            if (property.startsWith(key + ".")) {
                String name = property.substring(key.length() + 1);
                // With key quarkus.x.tenants, the property quarkus.x.tenants.a.url gives name a.
                // The property quarkus.x.tenants."a.b".url gives name "a.b" with its quotes, since
                // the end index takes in the closing quote, and entry a.b.
                name = name.startsWith("\"") ? name.substring(0, name.indexOf('"', 1) + 1) : name.split("\\.")[0];
                String entry = name.replace("\"", "");
                if (valueType instanceof Class && ((Class<?>) valueType).isAnnotationPresent(ConfigGroup.class)) {
                    // Several properties can share one entry, as a.url and a.port do. The group is
                    // filled once, on the first of them, and fill reads all of its fields under
                    // key.name.
                    if (!map.containsKey(entry)) {
                        map.put(entry, fill(key + "." + name, ((Class<?>) valueType).getDeclaredConstructor().newInstance()));
                    }
                } else {
                    // A plain value is read at exactly key.name and converted to the map's value
                    // type; a later property with the same name puts the same value again.
                    map.put(entry, CONFIG.getValue(key + "." + name, converter(valueType)));
                }
            }
        }
        return map;
    }

    /**
     * Enums get HyphenateEnumConverter, and Optional, List and Set are built recursively from
     * their element type. Any other class uses SmallRye's registered converter, and
     * requireConverter fails for a class with none. For example, Optional<List<Integer>> gives an
     * optional converter around a list converter around the Integer converter.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static Converter<?> converter(Type type) {
        Class<?> raw = (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
        if (raw.isEnum()) {
            return new HyphenateEnumConverter(raw);
        } else if (raw == Optional.class) {
            return Converters.newOptionalConverter(converter(((ParameterizedType) type).getActualTypeArguments()[0]));
        } else if (raw == List.class || raw == java.util.Set.class) {
            // Lists are built as ArrayList and sets as HashSet, so set order is not kept.
            return Converters.newCollectionConverter(converter(((ParameterizedType) type).getActualTypeArguments()[0]),
                    raw == List.class ? ArrayList::new : java.util.HashSet::new);
        }
        return CONFIG.requireConverter(raw);
    }

    /**
     * Inserts a hyphen between a lower-case letter or digit and the capital after it, then
     * lower-cases the whole name. maxThreads gives max-threads, but a run of capitals is not
     * split, so HTTPPort gives httpport.
     */
    private static String dashify(String name) {
        return name.replaceAll("([a-z0-9])([A-Z])", "$1-$2").toLowerCase();
    }
}
