/*
 * Builds OrderRepository objects for Dagger out of nine providers: an API getter, six DAOs, the
 * user repository and the cache utility. The providers are kept exactly as the constructor or
 * create receives them. get resolves each one once per call, in field order, and newInstance
 * passes the values positionally to the repository constructor.
 */
package no.callelor.forwarded.order;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

import no.callelor.forwarded.common.injection.module.ApiModule;
import no.callelor.forwarded.common.util.CacheUtil;
import no.callelor.forwarded.order.api.OrderApi;
import no.callelor.forwarded.order.db.OrderDao;
import no.callelor.forwarded.order.db.OrderStatusDao;
import no.callelor.forwarded.order.db.PickupDao;
import no.callelor.forwarded.order.db.ProducedDao;
import no.callelor.forwarded.order.db.ProducedToPostDao;
import no.callelor.forwarded.order.db.ShippedToRoadToPostDao;
import no.callelor.forwarded.user.repository.UserRepository;

/**
 * Supplies OrderRepository instances.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderRepository_Factory implements Factory<OrderRepository> {
  // Supplies a function from ApiModule.ApiInput to OrderApi. The function is passed on uncalled,
  // so which OrderApi gets used is decided later inside the repository.
  private final Provider<Function1<ApiModule.ApiInput, OrderApi>> orderApiGetterProvider;

  // The DAO providers here are resolved only when get runs, so constructing this factory touches
  // none of them.
  private final Provider<OrderDao> orderDaoProvider;

  private final Provider<PickupDao> pickupDaoProvider;

  private final Provider<OrderStatusDao> orderStatusDaoProvider;

  private final Provider<ShippedToRoadToPostDao> shippedToRoadToPostDaoProvider;

  private final Provider<ProducedToPostDao> producedToPostDaoProvider;

  private final Provider<ProducedDao> producedDaoProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CacheUtil> cacheUtilProvider;

  public OrderRepository_Factory(Provider<Function1<ApiModule.ApiInput, OrderApi>> orderApiGetterProvider, Provider<OrderDao> orderDaoProvider, Provider<PickupDao> pickupDaoProvider, Provider<OrderStatusDao> orderStatusDaoProvider, Provider<ShippedToRoadToPostDao> shippedToRoadToPostDaoProvider, Provider<ProducedToPostDao> producedToPostDaoProvider, Provider<ProducedDao> producedDaoProvider, Provider<UserRepository> userRepositoryProvider, Provider<CacheUtil> cacheUtilProvider) {
    this.orderApiGetterProvider = orderApiGetterProvider;
    this.orderDaoProvider = orderDaoProvider;
    this.pickupDaoProvider = pickupDaoProvider;
    this.orderStatusDaoProvider = orderStatusDaoProvider;
    this.shippedToRoadToPostDaoProvider = shippedToRoadToPostDaoProvider;
    this.producedToPostDaoProvider = producedToPostDaoProvider;
    this.producedDaoProvider = producedDaoProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.cacheUtilProvider = cacheUtilProvider;
  }

  @Override
  public OrderRepository get() {
    // Arguments are evaluated left to right, so the nine providers are queried in exactly this
    // order. Each call yields a new OrderRepository; any sharing of the DAOs or utilities comes
    // from the providers' scopes.
    return newInstance(orderApiGetterProvider.get(), orderDaoProvider.get(), pickupDaoProvider.get(), orderStatusDaoProvider.get(), shippedToRoadToPostDaoProvider.get(), producedToPostDaoProvider.get(), producedDaoProvider.get(), userRepositoryProvider.get(), cacheUtilProvider.get());
  }

  public static OrderRepository_Factory create(Provider<Function1<ApiModule.ApiInput, OrderApi>> orderApiGetterProvider, Provider<OrderDao> orderDaoProvider, Provider<PickupDao> pickupDaoProvider, Provider<OrderStatusDao> orderStatusDaoProvider, Provider<ShippedToRoadToPostDao> shippedToRoadToPostDaoProvider, Provider<ProducedToPostDao> producedToPostDaoProvider, Provider<ProducedDao> producedDaoProvider, Provider<UserRepository> userRepositoryProvider, Provider<CacheUtil> cacheUtilProvider) {
    return new OrderRepository_Factory(orderApiGetterProvider, orderDaoProvider, pickupDaoProvider, orderStatusDaoProvider, shippedToRoadToPostDaoProvider, producedToPostDaoProvider, producedDaoProvider, userRepositoryProvider, cacheUtilProvider);
  }

  // Static so that callers already holding all nine dependencies can build a repository without
  // providers. It adds nothing beyond the constructor call, so any change to that constructor's
  // parameters has to be mirrored here, in create, in get and in the constructor above.
  public static OrderRepository newInstance(Function1<ApiModule.ApiInput, OrderApi> orderApiGetter, OrderDao orderDao, PickupDao pickupDao, OrderStatusDao orderStatusDao, ShippedToRoadToPostDao shippedToRoadToPostDao, ProducedToPostDao producedToPostDao, ProducedDao producedDao, UserRepository userRepository, CacheUtil cacheUtil) {
    return new OrderRepository(orderApiGetter, orderDao, pickupDao, orderStatusDao, shippedToRoadToPostDao, producedToPostDao, producedDao, userRepository, cacheUtil);
  }
}
