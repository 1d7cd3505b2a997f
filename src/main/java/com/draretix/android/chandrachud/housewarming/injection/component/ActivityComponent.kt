/*
 * Per-screen component taken from AppComponent. Each activity calls its inject overload to have
 * its @Inject fields set. Presenters scoped with ConfigPersistent are shared only within one
 * component instance.
 */
package com.draretix.android.chandrachud.housewarming.injection.component

import com.draretix.android.chandrachud.housewarming.features.contactus.ContactUsActivity
import com.draretix.android.chandrachud.housewarming.features.detail.DetailActivity
import com.draretix.android.chandrachud.housewarming.features.info.InfoActivity
import com.draretix.android.chandrachud.housewarming.features.main.MainActivity
import com.draretix.android.chandrachud.housewarming.features.uberrides.UberRidesListActivity
import com.draretix.android.chandrachud.housewarming.injection.ConfigPersistent

import dagger.Subcomponent

@ConfigPersistent
@Subcomponent
interface ActivityComponent {
    /**
     * The overload is picked by the argument's static type, so each activity passes itself as its
     * own class.
     */
    fun inject(mainActivity: MainActivity)

    fun inject(detailActivity: DetailActivity)

    fun inject(infoActivity: InfoActivity)

    fun inject(contactUsActivity: ContactUsActivity)

    fun inject(uberRidesListActivity: UberRidesListActivity)
}
